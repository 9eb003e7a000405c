package app.livestream;

public final class StreamConstants {
    /** Capture frame rate assumed until a measured one is known. */
    public static final int DEFAULT_CAPTURE_FPS = 30;

    private StreamConstants() {}
}
