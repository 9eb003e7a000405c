package app.livestream;

/** Utility that applies the effective capture mode to a CaptureContext2. */
public final class StreamModeHelper {

    public static final void applyCaptureMode(CaptureContext2 ctx, LiveContext liveContext, boolean flag) {
        int mode = liveContext.core.captureBase.videoCapture.getCaptureMode();
        int effectiveMode;
        // Capture modes 0 and 3, or the flag, always select mode 15.
        if (mode == 0
                || mode == 3
                || flag) {
            effectiveMode = 15;
        } else {
            effectiveMode = liveContext.state.isMultiGuest
                    ? 11
                    : 14;
        }
        // The mode is set on every call, even when it is unchanged.
        ctx.setMode(effectiveMode);
    }
}
