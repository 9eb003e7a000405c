package app.livestream;

/** The engine's external frame-data callback. */
public interface DataCallbackHolder extends FrameDataCallback {
}
