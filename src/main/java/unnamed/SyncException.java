package unnamed;

/** A sync request failed. */
public class SyncException extends Exception {
    public SyncException(String message, Throwable cause) {
        super(message, cause);
    }
}
