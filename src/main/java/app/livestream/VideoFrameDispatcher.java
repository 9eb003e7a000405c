/*
 * Fans each video frame out, in a fixed order, to sinks registered per frame type until released.
 * Live-core and render sinks receive every frame. Pusher and RTC sinks receive frames, and the
 * statistics counter is bumped, only while the push base reports streaming. Frame processing runs
 * afterwards when the config enables it.
 */
package app.livestream;

import android.os.Bundle;

import com.ss.ttlivestreamer.core.buffer.VideoFrame;
import com.ss.ttlivestreamer.core.engine.VideoSink;
import com.ss.ttlivestreamer.core.utils.VideoFrameStatics;

import java.util.HashMap;
import java.util.Map;

public final class VideoFrameDispatcher extends VideoFrameNode {

    public final VideoFrameStatics frameStatics = new VideoFrameStatics(2000);

    /**
     * Volatile, so a release from one thread is seen by the next dispatch on another; release only
     * sets this flag and leaves sinks registered.
     */
    public volatile boolean released;
    public LiveContext liveContext;
    public FrameDurationReporter frameDurationReporter;
    /**
     * Holds at most one sink per type: adding a second sink for a type replaces the first, and a
     * type with no sink is skipped.
     */
    public final Map<VideoFrameType, VideoSink> sinks = new HashMap<>(2);

    public final void addSink(VideoFrameType type, VideoSink sink) {
        sinks.put(type, sink);
    }

    public final void dispatchFrame(VideoFrame frame) {
        if (!released) {
            this.dispatchToSink(VideoFrameType.TYPE_LIVECORE, frame);
            this.dispatchToSink(VideoFrameType.TYPE_RENDER, frame);
            FrameDurationReporter frameDurationReporter = this.frameDurationReporter;
            if (frameDurationReporter != null) {
                // Reported with each dispatched frame's rotated size before the streaming check,
                // so it runs even when not streaming.
                frameDurationReporter.report(DurationType.DURATION_TYPE_PRE_ENCODE,
                        frame.getRotatedWidth(), frame.getRotatedHeight());
            }
            if (this.liveContext.config.mPushBase.isStreaming()) {
                this.dispatchToSink(VideoFrameType.TYPE_PUSHER, frame);
                this.dispatchToSink(VideoFrameType.TYPE_RTC, frame);
                VideoFrameStatics videoFrameStatics = this.frameStatics;
                if (videoFrameStatics != null) {
                    videoFrameStatics.add();
                }
            }
            if (this.liveContext.config.isFrameProcessingEnabled()) {
                this.processFrame(frame, new Bundle());
            }
        }
    }

    public final void dispatchToSink(VideoFrameType type, VideoFrame frame) {
        VideoSink sink = sinks.get(type);
        if (sink != null) {
            sink.onFrameOnJava(frame);
        }
    }

    public final void removeSink(VideoFrameType type) {
        sinks.remove(type);
    }

    public final void release() {
        released = true;
    }
}
