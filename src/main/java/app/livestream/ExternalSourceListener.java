/*
 * Adds nothing to CaptureDevice; ExternalMediaSourceManager supplies it as a release lambda.
 */
package app.livestream;

public interface ExternalSourceListener extends CaptureDevice {
}
