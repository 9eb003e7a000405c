package app.livestream;

/** Capture callback of the external-frame source, registered with the stream engine. */
public class CaptureListener {

    public CaptureListener(LiveContext liveContext, CaptureConfig captureConfig) {
    }
}
