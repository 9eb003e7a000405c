/*
 * Plain holder for a texture id, its two matrices and a flip flag.
 */
package app.livestream;

public final class TextureTransform {
    public boolean flipped;
    public float[] uvMatrix;
    public float[] matrix;
    public int textureId;
}
