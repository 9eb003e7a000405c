/*
 * Holds a stream's settings as public fields with defaults, read through getters. The capture size
 * falls back to the caller's value when the video config gives none. EffectEngine's constructor
 * reads lastEvent and starts pushing at once only when it is DEFAULT.
 */
package app.livestream;

/** Capture, stream and room settings of a live stream. */
public final class CaptureContext {
    /** The lifecycle event the stream waits for; DEFAULT waits for none. */
    public LiveStreamEvent lastEvent = LiveStreamEvent.DEFAULT;
    public String roomId;
    public boolean useParameter;
    public final VideoConfig videoConfig = new VideoConfig();
    public final ScreenConfig screenConfig = new ScreenConfig();
    public final EncoderConfig encodeConfig = new EncoderConfig();
    public int captureFps = 30;
    public int streamWidth = 720;
    public int streamHeight = 1280;
    public int streamFps = 30;
    public int encodeBitrate = 2_000_000;
    public int sceneType;
    public boolean liveMode = true;
    /**
     * The default 1 is a camera type, since CameraCaptureManager covers types 1 and 2. The field
     * is boxed, so a null set here reaches callers of getDeviceType.
     */
    public Integer deviceType = 1;

    /** A capture size of 0 or less gives fallback. */
    public int getCaptureWidth(int fallback) {
        return videoConfig.captureWidth > 0 ? videoConfig.captureWidth : fallback;
    }

    /**
     * Same rule as width: a captureHeight of 0 with fallback 1280 returns 1280, and a
     * captureHeight of 1080 returns 1080.
     */
    public int getCaptureHeight(int fallback) {
        return videoConfig.captureHeight > 0 ? videoConfig.captureHeight : fallback;
    }

    public int getCaptureFps() {
        return captureFps;
    }

    public int getStreamWidth() {
        return streamWidth;
    }

    public int getStreamHeight() {
        return streamHeight;
    }

    public int getStreamFps() {
        return streamFps;
    }

    public int getEncodeBitrate() {
        return encodeBitrate;
    }

    public EncoderConfig getEncodeConfig() {
        return encodeConfig;
    }

    /** 3 is game live. */
    public int getSceneType() {
        return sceneType;
    }

    public boolean isLiveMode() {
        return liveMode;
    }

    public Integer getDeviceType() {
        return deviceType;
    }
}
