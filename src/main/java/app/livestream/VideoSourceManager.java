/*
 * Owns up to four kinds of video source managers (camera, screen, external frames and an external
 * media source), creates each one lazily on demand and wires its listener into the optional stream
 * engine. getListener maps a device type to the matching manager, and switchCaptureDevice uses
 * that mapping to move between sources before telling the stream engine. release tears the
 * managers down and clears the fields, so a later createCaptureDevice builds fresh ones. The
 * capture context comes from the engine passed in.
 */
package app.livestream;

import Y.CaptureTeardownRunnable;
import Y.CameraSwitchRunnable;

import android.os.Handler;
import android.util.Log;

import com.ss.ttlivestreamer.core.utils.AVLog;

public final class VideoSourceManager {
    /**
     * The same CaptureConfig instance is handed to every manager this class creates.
     */
    public final CaptureConfig captureConfig;

    public final VideoSourceConfig captureDeviceConfig;
    public final LiveContext liveContext;
    public final VideoStreamEngine streamEngine;
    public final EffectEngine videoEngine;
    /**
     * 相机数据来源
     */
    public CameraCaptureManager cameraCaptureManager;
    public final CaptureContext captureContext;
    public PreviewStateListener externalVideoFrameManager;
    /**
     * Copied into cameraCaptureManager.engine only when the camera manager is first created, so it
     * must be set before that call to reach the camera manager.
     */
    public EffectEngine videoPusher;
    public ExternalMediaSourceManager externalMediaSourceManager;
    public ScreenCaptureManager screenCaptureManager;

    public VideoSourceManager(LiveContext liveContext, EffectEngine engine,
                              VideoSourceConfig videoSourceConfig, VideoStreamEngine streamEngine, CaptureConfig captureConfig) {
        this.liveContext = liveContext;
        this.videoEngine = engine;
        this.captureDeviceConfig = videoSourceConfig;
        this.streamEngine = streamEngine;
        this.captureConfig = captureConfig;
        // Camera and screen creation, and getCurrentListener, read through captureContext, so they
        // need a non-null engine here.
        this.captureContext = videoEngine != null ? videoEngine.captureContext : null;
    }

    // Device types: 1 and 2 use the camera, 3 the screen, 4 external frames, 6 an external media source.
    public final void createCaptureDevice(int sourceType) {
        // Types 1 and 2 share one camera manager, so switching between them reuses it; unlike the
        // other branches, the log below runs on every call, not only on creation.
        if (sourceType == 1 || sourceType == 2) {
            if (cameraCaptureManager == null) {
                cameraCaptureManager = new CameraCaptureManager(liveContext, videoEngine, captureDeviceConfig,
                        captureContext.videoConfig.captureWidth, captureConfig);
                cameraCaptureManager.engine = videoPusher;
                // The stream engine is optional; without it the manager is still created, but no
                // listener is registered.
                if (streamEngine != null) {
                    streamEngine.addCameraListener(cameraCaptureManager.frameListener);
                }
            }
            AVLog.logKibana(Log.INFO, "VideoSourceManager",
                    StringBuilderPool.toStringAndRecycle(StringBuilderPool.obtain().append("createCaptureDeviceManager device: ").append(sourceType)
                            .append(" cameraCaptureManager: ").append(cameraCaptureManager)), null);

        }
        else if (sourceType == 4) {
            if (externalVideoFrameManager == null) {
                externalVideoFrameManager = new PreviewStateListener(liveContext, videoEngine, captureConfig);
                AVLog.logKibana(Log.INFO, "VideoSourceManager",
                        StringBuilderPool.toStringAndRecycle(StringBuilderPool.obtain().append("createCaptureDeviceManager device: ").append(sourceType)
                                .append(" externalVideoFrameManager: ").append(externalVideoFrameManager)), null);

                if (streamEngine != null) {
                    streamEngine.setCaptureListener(externalVideoFrameManager.renderer);
                }
            }
        }
        else if (sourceType == 3) {
            if (screenCaptureManager == null) {
                screenCaptureManager = new ScreenCaptureManager(liveContext, videoEngine, captureContext.videoConfig.captureWidth,
                        captureContext.screenConfig, captureDeviceConfig, captureConfig);
                AVLog.logKibana(Log.INFO, "VideoSourceManager",
                        StringBuilderPool.toStringAndRecycle(StringBuilderPool.obtain().append("createCaptureDeviceManager device: ").append(sourceType)
                                .append(" screenCaptureManager: ").append(screenCaptureManager)), null);

                if (streamEngine != null) {
                    streamEngine.setScreenListener(screenCaptureManager.captureDevice);
                }
            }
        }
        else if (sourceType == 6 && externalMediaSourceManager == null) {
                externalMediaSourceManager = new ExternalMediaSourceManager(liveContext, videoEngine, captureDeviceConfig, captureConfig);
                AVLog.logKibana(Log.INFO, "VideoSourceManager",
                        StringBuilderPool.toStringAndRecycle(StringBuilderPool.obtain().append("createCaptureDeviceManager device: ").append(sourceType)
                                .append(" externalMediaSourceManager: ").append(externalMediaSourceManager)), null);

                if (streamEngine != null) {
                    streamEngine.setExternalSource(externalMediaSourceManager.sourceListener);
                }
            }
    }

    public final LiveSessionListener getCurrentListener() {
        return getListener(captureContext.getDeviceType());
    }

    public final LiveSessionListener getListener(Integer sourceType) {
        // Returns the field as it stands, so a type whose manager was never created or was
        // released gives null, as does a null or unknown type.
        if (sourceType != null) {
            if (sourceType == 1 || sourceType == 2) {
                return cameraCaptureManager;
            }
            if (sourceType == 3) {
                return screenCaptureManager;
            }
            if (sourceType == 4) {
                return externalVideoFrameManager;
            }
            if (sourceType == 6) {
                return externalMediaSourceManager;
            }
        }
        return null;
    }

    public final void release() {
        AVLog.logKibana(Log.INFO, "VideoSourceManager","release", null);
        CameraCaptureManager cameraCaptureManager = this.cameraCaptureManager;
        if (cameraCaptureManager != null) {
            Handler handler = cameraCaptureManager.handler;
            if (handler != null) {
                // Camera teardown is posted to the camera's handler and runs later, while the
                // field below is cleared at once; without a handler, no teardown is posted.
                HandlerUtils.post(handler, new CaptureTeardownRunnable(cameraCaptureManager, 194));
            }
        }
        this.cameraCaptureManager = null;
        ScreenCaptureManager screenCaptureManager = this.screenCaptureManager;
        if (screenCaptureManager != null) {
            AVLog.logKibana(Log.INFO, "ScreenCaptureManager","release", null);
            // The screen capture device is released synchronously here, before its handler
            // teardown is queued.
            CaptureDevice captureDevice = screenCaptureManager.captureDevice;
            if (captureDevice != null) {
                captureDevice.release();
            }
            screenCaptureManager.captureDevice = null;
            ScreenCaptureHandler screenCaptureHandler = screenCaptureManager.captureHandler;
            // The released flag keeps teardown from being posted twice for the same handler.
            if (screenCaptureHandler != null && !screenCaptureHandler.released) {
                screenCaptureHandler.released = true;
                Handler handler = screenCaptureHandler.handler;
                if (handler != null) {
                    HandlerUtils.post(handler, new CaptureTeardownRunnable(screenCaptureHandler, 205));
                }
            }
            screenCaptureManager.captureHandler = null;
            screenCaptureManager.stopCapture();
            screenCaptureManager.listener = null;
            screenCaptureManager.callback = null;
            screenCaptureManager.renderer =null;
        }
        this.screenCaptureManager = null;
        // The external frame manager only loses its renderer; nothing is posted or released for
        // it.
        PreviewStateListener previewStateListener = this.externalVideoFrameManager;
        if (previewStateListener != null) {
            previewStateListener.renderer = null;
        }
        this.externalVideoFrameManager = null;
        ExternalMediaSourceManager externalMediaSourceManager = this.externalMediaSourceManager;
        if (externalMediaSourceManager != null) {
            CaptureDevice sourceListener = externalMediaSourceManager.sourceListener;
            if (sourceListener != null) {
                sourceListener.release();
            }
            externalMediaSourceManager.sourceListener = null;
        }
        this.externalMediaSourceManager = null;
    }

    public final void switchCaptureDevice(int from, int to) {
        AVLog.logKibana(Log.INFO , "VideoSourceManager",
                StringBuilderPool.toStringAndRecycle(StringBuilderPool.obtain().append("switchVideoCaptureDevice fromDevice: ").append(from)
                        .append(" toDevice: ").append(to)), null);
        // Creating the target first makes getListener(to) below return a manager rather than null
        // for a source not used before.
        createCaptureDevice(to);
        // Camera-to-camera moves, for example 1 to 2, post a switch on the shared camera manager's
        // handler instead of making the onReady and onAttach calls. A move such as 1 to 3 calls
        // onReady on the camera manager and onAttach on the screen manager.
        if ((from == 1 || from == 2)
                && (to == 1 || to == 2)) {
            CameraCaptureManager cameraCaptureManager = this.cameraCaptureManager;
            if (cameraCaptureManager != null) {
                Handler handler = cameraCaptureManager.handler;
                if (handler != null) {
                    HandlerUtils.post(handler, new CameraSwitchRunnable(to,
                            cameraCaptureManager, 7));
                }
            }
        }
        else {
            LiveSessionListener fromListener = getListener(from);
            if (fromListener != null) {
                fromListener.onReady();
            }
            LiveSessionListener toListener = getListener(to);
            if (toListener != null) {
                toListener.onAttach();
            }
        }
        // The stream engine is told last, after the managers have been created and notified.
        if (streamEngine != null) {
            streamEngine.switchVideoCaptureDevice(to);
        }
    }
}
