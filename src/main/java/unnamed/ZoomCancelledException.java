package unnamed;

/** A zoom change was replaced by a newer one. */
public class ZoomCancelledException extends Exception {
    public ZoomCancelledException(String message) {
        super(message);
    }
}
