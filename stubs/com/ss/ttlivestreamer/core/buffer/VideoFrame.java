// Stand-in for the live-stream SDK's video frame: a buffer, its rotation and texture id, and the events it carries.
package com.ss.ttlivestreamer.core.buffer;

import java.util.ArrayList;
import java.util.List;

public class VideoFrame {
    public final Buffer buffer;
    public final int textureId;
    public final int rotation;
    public final long timestampNs;
    public final List<Object> events = new ArrayList<>();
    public boolean released;

    public VideoFrame(Buffer buffer, int textureId, int rotation, long timestampNs) {
        this.buffer = buffer;
        this.textureId = textureId;
        this.rotation = rotation;
        this.timestampNs = timestampNs;
    }

    public List getEvents() {
        return events;
    }

    public void clearSerializedEvents() {
        events.clear();
    }

    public void appendSerializedEvents(List list) {
        events.addAll(list);
    }

    public Buffer getBuffer() {
        return buffer;
    }

    public int getRotatedWidth() {
        return rotation % 180 == 0 ? buffer.getWidth() : buffer.getHeight();
    }

    public int getRotatedHeight() {
        return rotation % 180 == 0 ? buffer.getHeight() : buffer.getWidth();
    }

    public int getTextureId() {
        return textureId;
    }

    public void release() {
        released = true;
        buffer.release();
    }

    public interface IExtraData {
    }

    public interface I420Buffer extends Buffer {
    }

    public interface Buffer {
        Buffer cropAndScaleV2(int cropX, int cropY, int cropWidth, int cropHeight, int outWidth, int outHeight);

        int getBufferType();

        int getWidth();

        int getHeight();

        long getCaptureServerNtpMs();

        void updateEffectServerNtpMs(long ms);

        void retain();

        void release();
    }

    /** Base buffer: keeps its size, type, NTP times, reference count and the last crop it was asked for. */
    public abstract static class BaseBuffer implements Buffer {
        public int width;
        public int height;
        public int bufferType;
        public int refCount = 1;
        public int[] lastCrop;
        private long captureNtpMs;
        private long effectNtpMs;

        public BaseBuffer() {
        }

        public BaseBuffer(int width, int height, int bufferType) {
            this.width = width;
            this.height = height;
            this.bufferType = bufferType;
        }

        public Buffer cropAndScale(int cropX, int cropY, int cropWidth, int cropHeight, int outWidth, int outHeight) {
            lastCrop = new int[]{cropX, cropY, cropWidth, cropHeight, outWidth, outHeight};
            width = outWidth;
            height = outHeight;
            return this;
        }

        @Override
        public Buffer cropAndScaleV2(int cropX, int cropY, int cropWidth, int cropHeight, int outWidth, int outHeight) {
            return cropAndScale(cropX, cropY, cropWidth, cropHeight, outWidth, outHeight);
        }

        @Override
        public int getBufferType() {
            return bufferType;
        }

        public IExtraData getExtData() {
            return null;
        }

        @Override
        public int getWidth() {
            return width;
        }

        @Override
        public int getHeight() {
            return height;
        }

        public RoiInfo getROIInfo() {
            return null;
        }

        public void setROIInfo(RoiInfo roi) {
        }

        public boolean isTexture() {
            return bufferType == 1 || bufferType == 2;
        }

        @Override
        public long getCaptureServerNtpMs() {
            return captureNtpMs;
        }

        public void setCaptureServerNtpMs(long ms) {
            captureNtpMs = ms;
        }

        public long getEffectServerNtpMs() {
            return effectNtpMs;
        }

        @Override
        public void updateEffectServerNtpMs(long ms) {
            effectNtpMs = ms;
        }

        @Override
        public void release() {
            refCount--;
        }

        public void retain() {
            refCount++;
        }

        public I420Buffer toI420() {
            return null;
        }
    }
}
