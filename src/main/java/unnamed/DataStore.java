package unnamed;

import com.google.common.util.concurrent.AsyncFunction;
import com.google.common.util.concurrent.Futures;
import com.google.common.util.concurrent.ListenableFuture;

import java.util.concurrent.Executor;

/**
 * A stored value changed by updates, one after another: each update gets the value the previous
 * one left. A failed update leaves the value as it was.
 */
public final class DataStore implements WarmableDataStore {
    private volatile Object value;
    private ListenableFuture last;

    public DataStore(Object initial) {
        this.value = initial;
        this.last = Futures.immediateFuture(null);
    }

    @Override
    public Object currentValue() {
        return this.value;
    }

    public synchronized ChainedFuture update(AsyncFunction function, Executor executor) {
        ListenableFuture updated = Futures.transformAsync(
                Futures.catching(this.last, Throwable.class, t -> null, DirectExecutor.INSTANCE),
                ignored -> Futures.transform(function.apply(this.value), next -> {
                    this.value = next;
                    return next;
                }, DirectExecutor.INSTANCE),
                executor);
        this.last = updated;
        return new ChainedFuture(updated);
    }
}
