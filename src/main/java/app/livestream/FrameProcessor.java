/*
 * Processes one VideoFrame with a Bundle of extras and returns nothing.
 */
package app.livestream;

import android.os.Bundle;

import com.ss.ttlivestreamer.core.buffer.VideoFrame;

public interface FrameProcessor {
    void processFrame(VideoFrame frame, Bundle extras);
}
