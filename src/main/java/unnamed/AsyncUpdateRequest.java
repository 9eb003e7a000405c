package unnamed;

/** An update of a stored value that finishes later. */
public interface AsyncUpdateRequest {
    com.google.common.util.concurrent.ListenableFuture apply(Object current);
}
