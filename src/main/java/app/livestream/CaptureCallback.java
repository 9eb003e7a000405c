/*
 * Empty interface, passed unchanged through BaseFrameSender's constructor into VideoPushChannel.
 */
package app.livestream;

public interface CaptureCallback {
}
