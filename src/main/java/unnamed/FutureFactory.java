package unnamed;

/** Starts work and returns its future. */
public interface FutureFactory {
    com.google.common.util.concurrent.ListenableFuture create();
}
