/*
 * Pushes the capture context's stored settings into the session in a fixed order: first the
 * capture size and rate, then the stream size, rate, bitrate and encode rate.
 */
package app.livestream;

/** Applies the stored capture/stream config to the live session. */
public final class ConfigApplier implements ConfigReceiver {

    public final EffectEngine session;

    public ConfigApplier(EffectEngine session) {
        this.session = session;
    }

    @Override
    public final void apply() {
        // Both capture getters are given index 0, and the capture size is applied before the
        // stream config.
        session.applyCaptureSize(
                session.captureContext.getCaptureWidth(0),
                session.captureContext.getCaptureHeight(0),
                session.captureContext.getCaptureFps()
        );
        session.applyStreamConfig(
                session.captureContext.getStreamWidth(),
                session.captureContext.getStreamHeight(),
                session.captureContext.getStreamFps(),
                session.captureContext.getEncodeBitrate(),
                session.captureContext.getEncodeConfig().getEncodeFps()
        );
    }
}
