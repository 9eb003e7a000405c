// Stand-in for the live-stream SDK's video capture: keeps its state, its offscreen buffer, and the frames pushed into it.
package com.ss.ttlivestreamer.livestreamv2.capture;

import android.os.Handler;

import app.livestream.CaptureSink;
import app.livestream.FrameDurationReporter;
import app.livestream.StreamConfig;
import app.livestream.TextureFrameBuffer;

import com.ss.ttlivestreamer.core.buffer.VideoFrame;
import com.ss.ttlivestreamer.core.scene_detect.TTLHSceneDetector;

import java.lang.ref.Reference;
import java.lang.ref.WeakReference;

public class LiveStreamVideoCapture implements CaptureSink {
    /** Offset of the input clock against the native clock, in µs. */
    public static long clockOffsetUs;

    public boolean mirrorAll;
    public boolean mirror;
    public final Handler handler;
    public TextureFrameBuffer textureFrameBuffer;
    public Drawer drawer;
    public Reference errorHandlerRef;
    public CaptureSink captureSink;
    public int status = 1;
    public final Owner owner = new Owner();
    public boolean avatarPush;
    public boolean avatarFrameDrawn;
    public Object LLLJL;
    public Object LLJLILLLLZIIL;
    public FrameDurationReporter durationReporter;
    public Reference<TTLHSceneDetector> detectorRef = new WeakReference<>(null);
    public boolean running;
    public int captureMode;

    public int pushedFrames;
    public VideoFrame.Buffer lastBuffer;
    public long lastTimestamp;

    public LiveStreamVideoCapture(Handler handler) {
        this.handler = handler;
    }

    public static long getClockOffsetUs(long timestamp) {
        return clockOffsetUs;
    }

    public int getCaptureMode() {
        return captureMode;
    }

    @Override
    public int pushFrame(VideoFrame.Buffer buffer, int width, int height, int rotation, long timestamp) {
        if (status != 1) {
            return -1;
        }
        pushedFrames++;
        lastBuffer = buffer;
        lastTimestamp = timestamp;
        return 0;
    }

    /** Holder of the stream config the capture reads. */
    public static class Owner {
        public StreamConfig config = new StreamConfig();
    }

    /** Offscreen drawer: records the last texture it drew. */
    public static class Drawer {
        public int lastTexture;
        public boolean lastOes;

        public void drawOes(int texture, float[] texMatrix, float[] vertexMatrix, int x, int y, int width, int height) {
            lastTexture = texture;
            lastOes = true;
        }

        public void drawRgb(int texture, float[] texMatrix, float[] vertexMatrix, int x, int y, int width, int height) {
            lastTexture = texture;
            lastOes = false;
        }
    }
}
