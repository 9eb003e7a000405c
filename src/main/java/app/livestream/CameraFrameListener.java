/*
 * Empty interface; CameraCaptureManager builds its frame listener as an anonymous instance with no
 * body.
 */
package app.livestream;

public interface CameraFrameListener {
}
