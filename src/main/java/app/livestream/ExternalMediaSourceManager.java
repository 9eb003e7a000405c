package app.livestream;

import android.os.Bundle;

/** External media source (device type 6). */
public final class ExternalMediaSourceManager implements LiveSessionListener {
    public boolean attached;
    public ExternalSourceListener sourceListener;
    public boolean sourceReleased;

    public ExternalMediaSourceManager(LiveContext liveContext, EffectEngine engine, VideoSourceConfig sourceConfig,
                                      CaptureConfig captureConfig) {
        this.sourceListener = () -> sourceReleased = true;
        this.attached = true;
    }

    /** A switch calls this on the source it leaves: frames stop. */
    @Override
    public void onReady() {
        attached = false;
    }

    /** A switch calls this on the source it enters: frames flow. */
    @Override
    public void onAttach() {
        attached = true;
    }

    @Override
    public void onStart(Bundle extras, LiveSurface surface, LiveConfig config) {
    }

    @Override
    public void onStopped() {
    }

    @Override
    public void onStateChanged(LiveStateEvent event) {
    }

    @Override
    public String toString() {
        return "ExternalMediaSourceManager{released=" + sourceReleased + "}";
    }
}
