package app.livestream;

/** Crop rectangle and output size the video adapter computed for a frame. */
public final class OutputRect {
    public int cropX;
    public int cropY;
    public int cropWidth;
    public int cropHeight;
    public int outWidth;
    public int outHeight;
}
