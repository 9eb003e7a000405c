/*
 * Counts and timestamps the frames offered through four push paths, and all of them pass the same
 * accepts gate. The constructor stores none of its arguments, so a new channel starts synchronous,
 * with its buffer marked returned and status 1, and accepts frames. release sets status to 0,
 * after which every push returns -1.
 */
package app.livestream;

import android.os.Bundle;
import android.os.Handler;

import com.ss.ttlivestreamer.core.buffer.VideoFrame;

import java.nio.ByteBuffer;

/**
 * Base channel into the capture. A frame is accepted while status is 1 (running) and either the
 * previous buffer has been returned or the channel is asynchronous; the last accepted frame is
 * kept.
 */
public class VideoPushChannel implements CaptureSink {
    public boolean synchronous = true;
    public boolean bufferAlreadyReturned = true;
    public int status = 1;

    public int pushedFrames;
    public int lastTexture;
    public boolean lastOes;
    public long lastTimestamp;

    public VideoPushChannel(CaptureCallback callback, Handler handler, Object unused) {
    }

    /**
     * Example: a synchronous channel with bufferAlreadyReturned false rejects a frame; setting
     * synchronous to false makes it accept while status stays 1.
     */
    private boolean accepts() {
        return status == 1 && (bufferAlreadyReturned || !synchronous);
    }

    /**
     * Returns 0 for an accepted frame, while callers return -1 for a rejected one. lastTimestamp
     * takes whatever timestamp the caller passes, which is timestampUs on the byte-buffer paths.
     */
    private int accept(long timestamp) {
        pushedFrames++;
        lastTimestamp = timestamp;
        return 0;
    }

    @Override
    public int pushFrame(VideoFrame.Buffer buffer, int width, int height, int rotation, long timestamp) {
        return accepts() ? accept(timestamp) : -1;
    }

    public int pushFrame(ByteBuffer buffer, int width, int height, long timestampUs, long timestampMs) {
        // Wraps the single buffer in a one-element array with null strides; pushFrames reads
        // neither its buffers nor timestampMs.
        return pushFrames(new ByteBuffer[]{buffer}, null, width, height, timestampUs, timestampMs);
    }

    public int pushFrames(ByteBuffer[] buffers, int[] strides, int width, int height, long timestampUs, long timestampMs) {
        return accepts() ? accept(timestampUs) : -1;
    }

    public int pushTexture(int texture, boolean isOes, int width, int height, int textureId, float[] matrix,
                           long timestamp, Bundle bundle, long startMs, long sendTimestamp) {
        if (!accepts()) {
            return -1;
        }
        // The texture id and OES flag are recorded only after the gate passes, so a rejected push
        // keeps the previous values.
        lastTexture = texture;
        lastOes = isOes;
        return accept(timestamp);
    }

    /**
     * Setting status to 0 makes accepts false from then on, and nothing here sets it back to 1.
     */
    public synchronized void release() {
        status = 0;
    }
}
