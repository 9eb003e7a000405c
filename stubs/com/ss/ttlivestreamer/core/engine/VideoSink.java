// Stand-in for the live-stream SDK's video sink callback.
package com.ss.ttlivestreamer.core.engine;

import com.ss.ttlivestreamer.core.buffer.VideoFrame;

public interface VideoSink {
    void onFrameOnJava(VideoFrame frame);
}
