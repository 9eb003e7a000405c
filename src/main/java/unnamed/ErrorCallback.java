package unnamed;

/** Hears camera errors. */
public interface ErrorCallback {
    void onError(Exception error, boolean fatal, int code);
}
