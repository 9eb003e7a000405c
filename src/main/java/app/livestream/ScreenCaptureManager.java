/*
 * Holds the state of a screen video source. The constructor starts a dedicated HandlerThread named
 * ScreenCapture, wraps its looper in a ScreenCaptureHandler and marks the source attached. The
 * LiveSessionListener callbacks onReady and onAttach toggle attached, while onStart, onStopped and
 * onStateChanged do nothing. stopCapture clears capturing, and no method here sets it back.
 */
package app.livestream;

import android.os.Bundle;
import android.os.Handler;
import android.os.HandlerThread;

/** Screen source (device type 3) with its own capture thread. */
public final class ScreenCaptureManager implements LiveSessionListener {
    public boolean attached;
    public final int captureWidth;
    public ScreenCaptureListener captureDevice;
    public ScreenCaptureHandler captureHandler;
    public Object listener;
    public Object callback;
    public Object renderer;
    /**
     * Starts true, and only stopCapture sets it false.
     */
    public boolean capturing = true;
    public boolean deviceReleased;

    public ScreenCaptureManager(LiveContext liveContext, EffectEngine engine, int captureWidth, ScreenConfig screenConfig,
                                VideoSourceConfig sourceConfig, CaptureConfig captureConfig) {
        this.captureWidth = captureWidth;
        // The device's single method only sets deviceReleased, so that flag records that the
        // device was released.
        this.captureDevice = () -> deviceReleased = true;
        HandlerThread thread = new HandlerThread("ScreenCapture");
        // Started before getLooper, which returns null for a thread that is not alive.
        thread.start();
        this.captureHandler = new ScreenCaptureHandler(new Handler(thread.getLooper()));
        this.attached = true;
    }

    public void stopCapture() {
        capturing = false;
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
        return "ScreenCaptureManager{width=" + captureWidth + ", capturing=" + capturing + "}";
    }
}
