package app.livestream;

import com.ss.ttlivestreamer.core.buffer.VideoFrame;

/** Takes a captured buffer into the capture pipeline; returns 0 when accepted, -1 when dropped. */
public interface CaptureSink {
    int pushFrame(VideoFrame.Buffer buffer, int width, int height, int rotation, long timestamp);
}
