package app.livestream;

/** Capture settings shared by the capture sources. */
public class CaptureConfig {
    public boolean mirror;
}
