/*
 * Caches a value loaded from a Callable: refresh runs the source on the executor and, under lock,
 * stores its result as currentValue and clears invalidated before completing the returned future.
 */
package unnamed;

import com.google.common.util.concurrent.ListenableFuture;

import java.util.concurrent.Callable;
import java.util.concurrent.Executor;

/** A value loaded from a source and cached; refresh loads it again on the executor. */
public class CachedLoader {
    public static final RefreshReason DEFAULT_REASON = new RefreshReason("default");
    public final Object lock = new Object();
    public Object pendingValue;
    public Object currentValue;
    public Object observer;
    public boolean keepPending;
    public boolean invalidated;
    private final Callable source;
    private final Executor executor;

    public CachedLoader(Callable source, Executor executor) {
        this.source = source;
        this.executor = executor;
    }

    public ListenableFuture refresh(RefreshReason reason) {
        return FutureUtils.submit(() -> {
            Object value = this.source.call();
            // Setting the value and clearing invalidated under one lock keeps them consistent for
            // readers that take it too; if the source throws, neither changes and the future
            // fails.
            synchronized (this.lock) {
                this.currentValue = value;
                this.invalidated = false;
            }
            return value;
        }, this.executor);
    }
}
