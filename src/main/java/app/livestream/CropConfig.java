package app.livestream;

/** Target size and FOV settings of the video adapter; a target of 0 means no crop. */
public final class CropConfig {
    public int targetWidth;
    public int targetHeight;
    public int cropAspectWidth = 9;
    public int cropAspectHeight = 16;
    public boolean smallWindowOpt;
    public long maxPixelSize = 76800L;
}
