package app.livestream;

/** Capture callback of the external-frame source, registered with the stream engine. */
public class CaptureListener {
    public final LiveContext liveContext;
    public final CaptureConfig captureConfig;

    public CaptureListener(LiveContext liveContext, CaptureConfig captureConfig) {
        this.liveContext = liveContext;
        this.captureConfig = captureConfig;
    }
}
