/*
 * Buffer of type 8 that holds only timing. It stores a capture time plus server NTP times at the
 * capture and effect stages; each is set by an update method and read back as given. It has no
 * pixels: width and height are 0, and there is no ROI or extra data. Its conversions return null,
 * or throw AndroidRuntimeException when FeatureGate.isDebug() holds.
 */
package app.livestream;

import android.util.AndroidRuntimeException;

import com.ss.ttlivestreamer.core.buffer.RoiInfo;
import com.ss.ttlivestreamer.core.buffer.VideoFrame;

public final class TimedVideoFrame extends VideoFrame.BaseBuffer {
    public long captureMs;
    public long captureServerNtpMs;
    public long effectServerNtpMs;

    public TimedVideoFrame() {
        // Construction always fails.
        throw null;
    }

    @Override
    public VideoFrame.Buffer cropAndScale(int x, int y, int width, int height,
                                          int outWidth, int outHeight) {
        if (FeatureGate.isDebug()) {
            throw new AndroidRuntimeException("not supported cropAndScale");
        }
        return null;
    }

    @Override
    public int getBufferType() {
        // VideoFramePipeline renders to the texture renderer only for buffer types 1 and 2, so a
        // type 8 buffer never reaches that path.
        return 8;
    }

    public long getCaptureMs() {
        return this.captureMs;
    }

    public long getCaptureServerNtpMs() {
        return this.captureServerNtpMs;
    }

    public long getEffectServerNtpMs() {
        return this.effectServerNtpMs;
    }

    @Override
    public VideoFrame.IExtraData getExtData() {
        return null;
    }

    @Override
    public int getHeight() {
        return 0;
    }

    @Override
    public RoiInfo getROIInfo() {
        return null;
    }

    @Override
    public int getWidth() {
        return 0;
    }

    @Override
    public boolean isTexture() {
        return false;
    }

    @Override
    public void release() {
        throw null;
    }

    @Override
    public void retain() {
        throw null;
    }

    @Override
    public void setROIInfo(RoiInfo roi) {
    }

    @Override
    public VideoFrame.I420Buffer toI420() {
        if (FeatureGate.isDebug()) {
            throw new AndroidRuntimeException("not supported covert from rgba buffer to i420 buffer");
        }
        return null;
    }

    public void updateCaptureMs(long captureMs) {
        this.captureMs = captureMs;
    }

    public void updateCaptureServerNtpMs(long captureServerNtpMs) {
        this.captureServerNtpMs = captureServerNtpMs;
    }

    public void updateEffectServerNtpMs(long effectServerNtpMs) {
        this.effectServerNtpMs = effectServerNtpMs;
    }
}
