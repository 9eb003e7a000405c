package app.livestream;

import android.os.Bundle;

import com.ss.ttlivestreamer.core.buffer.VideoFrame;

/** Receives frames in external effect mode, with the skip and flip flags in the bundle. */
public interface FrameDataCallback {
    void onData(VideoFrame frame, Bundle flags);
}
