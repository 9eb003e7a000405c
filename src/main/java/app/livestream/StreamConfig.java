package app.livestream;

/** Stream-side configuration: the push base and frame handling switches. */
public final class StreamConfig {
    public final PushBase mPushBase = new PushBase();
    public boolean frameProcessingEnabled;
    public boolean keepOutputFrame;

    public boolean isFrameProcessingEnabled() {
        return frameProcessingEnabled;
    }

    public boolean keepsOutputFrame() {
        return keepOutputFrame;
    }
}
