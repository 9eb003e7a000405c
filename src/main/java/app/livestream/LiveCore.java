package app.livestream;

/** The session's core holder of the capture base. */
public final class LiveCore {
    public final CaptureBase captureBase = new CaptureBase();
}
