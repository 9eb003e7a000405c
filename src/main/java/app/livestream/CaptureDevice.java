/*
 * ExternalMediaSourceManager implements release as a lambda that marks its source released.
 */
package app.livestream;

public interface CaptureDevice {
    void release();
}
