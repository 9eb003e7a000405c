/*
 * Exposes the texture transform matrix of a texture-backed buffer.
 */
package app.livestream;

public interface TextureBuffer {
    float[] getTransformMatrix();
}
