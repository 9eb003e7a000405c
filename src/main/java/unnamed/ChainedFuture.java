/*
 * Wraps a store update's ListenableFuture and returns that same future from asFuture without
 * adding listeners.
 */
package unnamed;

/** The future of a store update. */
public final class ChainedFuture {
    private final com.google.common.util.concurrent.ListenableFuture future;

    public ChainedFuture(com.google.common.util.concurrent.ListenableFuture future) {
        this.future = future;
    }

    public com.google.common.util.concurrent.ListenableFuture asFuture() {
        return this.future;
    }
}
