/*
 * Extends CaptureDevice and adds nothing, so it is that type under another name.
 */
package app.livestream;

public interface ScreenCaptureListener extends CaptureDevice {
}
