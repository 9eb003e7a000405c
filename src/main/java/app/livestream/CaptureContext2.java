package app.livestream;

import com.ss.ttlivestreamer.core.buffer.VideoFrame;

/** Render side of the capture: its effect renderer, capture mode and the frames it rendered. */
public final class CaptureContext2 {
    public EffectRenderer effectRenderer;
    public boolean cropSkipped;
    public int mode;
    public int renderedFrames;
    public VideoFrame lastRendered;

    public EffectRenderer getEffectRenderer() {
        return effectRenderer;
    }

    public void setCropSkipped(boolean skipped) {
        cropSkipped = skipped;
    }

    /** Renders the frame and returns an output frame of its own over the input's buffer, retained once. */
    public VideoFrame renderFrame(VideoFrame frame) {
        renderedFrames++;
        lastRendered = frame;
        frame.buffer.retain();
        return new VideoFrame(frame.buffer, frame.textureId, frame.rotation, frame.timestampNs);
    }

    public void setMode(int mode) {
        this.mode = mode;
    }
}
