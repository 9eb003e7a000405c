/*
 * Pairs a GL texture id with a framebuffer id and records the size last given to setSize. setSize
 * reallocates the texture's RGBA storage first, and only then updates width and height, so a size
 * that fails the check leaves both fields unchanged.
 */
package app.livestream;

import android.opengl.GLES20;

/** Offscreen framebuffer with one RGBA texture attached. */
public class TextureFrameBuffer {
    public int width;
    public int height;
    public int texture;
    public int frameBuffer;

    public TextureFrameBuffer(int texture, int frameBuffer) {
        this.texture = texture;
        this.frameBuffer = frameBuffer;
    }

    /** Resizes the texture storage; a non-positive size throws. */
    public void setSize(int width, int height) {
        if (width <= 0 || height <= 0) {
            throw new IllegalArgumentException("Invalid size: " + width + "x" + height);
        }
        // The texture is bound so that glTexImage2D targets it, and it is unbound afterwards. A
        // current GL context is needed on the calling thread.
        GLES20.glBindTexture(GLES20.GL_TEXTURE_2D, texture);
        // Null data allocates storage without contents at 4 bytes per pixel; for example, 1280x720
        // gives 3,686,400 bytes.
        GLES20.glTexImage2D(GLES20.GL_TEXTURE_2D, 0, GLES20.GL_RGBA, width, height, 0, GLES20.GL_RGBA,
                GLES20.GL_UNSIGNED_BYTE, null);
        GLES20.glBindTexture(GLES20.GL_TEXTURE_2D, 0);
        this.width = width;
        this.height = height;
    }
}
