package app.livestream;

/** Camera capture size. */
public final class VideoConfig {
    public int captureWidth = 720;
    public int captureHeight = 1280;
}
