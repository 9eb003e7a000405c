/*
 * A session listener whose callbacks all do nothing; its work happens in the constructor. The
 * constructor prepares the live service when one is registered, then builds a capture listener
 * from the live context and capture config.
 */
package app.livestream;

import android.os.Bundle;

public final class PreviewStateListener implements LiveSessionListener {

    public CaptureListener renderer;

    public PreviewStateListener(
            LiveContext liveContext,
            EffectEngine session,
            CaptureConfig captureConfig) {

        LiveService service = liveContext.services.getService(LiveService.class);
        // getService may return null, in which case prepare is skipped and the renderer is still
        // created.
        if (service != null) {
            service.prepare();
        }
        renderer = new CaptureListener(liveContext, captureConfig);
    }

    @Override
    public final void onReady() {
    }

    @Override
    public final void onStart(Bundle bundle, LiveSurface surface, LiveConfig config) {
    }

    @Override
    public final void onStopped() {
    }

    @Override
    public final void onAttach() {
    }

    @Override
    public final void onStateChanged(LiveStateEvent evt) {
    }
}
