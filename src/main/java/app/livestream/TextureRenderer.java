package app.livestream;

import com.ss.ttlivestreamer.core.buffer.VideoFrame;

/** Renders a frame's texture, e.g. to the preview. */
public interface TextureRenderer {
    void render(int texture, int width, int height, boolean isOes, VideoFrame frame, float[] matrix);
}
