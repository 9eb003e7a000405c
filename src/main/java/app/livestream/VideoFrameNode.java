package app.livestream;

import android.os.Bundle;

import com.ss.ttlivestreamer.core.buffer.VideoFrame;

import java.util.ArrayList;
import java.util.List;

/** A node of the frame graph: processFrame hands each frame to the registered processors. */
public abstract class VideoFrameNode implements FrameProcessor {
    public final List<FrameProcessor> processors = new ArrayList<>();

    @Override
    public void processFrame(VideoFrame frame, Bundle extras) {
        for (FrameProcessor processor : processors) {
            processor.processFrame(frame, extras);
        }
    }
}
