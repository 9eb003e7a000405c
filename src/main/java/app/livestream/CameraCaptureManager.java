package app.livestream;

import android.os.Bundle;
import android.os.Handler;
import android.os.HandlerThread;

/** Camera source (device types 1 and 2) with its own camera thread. */
public final class CameraCaptureManager implements LiveSessionListener {
    public boolean attached;
    public EffectEngine engine;
    public final int captureWidth;
    public final CameraFrameListener frameListener = new CameraFrameListener() {};
    public final Handler handler;
    public int cameraType = 1;
    public boolean released;

    public CameraCaptureManager(LiveContext liveContext, EffectEngine engine, VideoSourceConfig sourceConfig,
                                int captureWidth, CaptureConfig captureConfig) {
        this.engine = engine;
        this.captureWidth = captureWidth;
        HandlerThread thread = new HandlerThread("CameraCapture");
        thread.start();
        this.handler = new Handler(thread.getLooper());
        this.attached = true;
    }

    /** Runs on the camera thread. */
    public void switchCamera(int type) {
        cameraType = type;
    }

    /** Runs on the camera thread and ends it. */
    public void teardown() {
        released = true;
        attached = false;
        handler.getLooper().quitSafely();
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
        return "CameraCaptureManager{type=" + cameraType + ", width=" + captureWidth + ", released=" + released + "}";
    }
}
