package unnamed;

import com.google.common.util.concurrent.ListenableFuture;

import java.util.concurrent.Executor;

/** Warms a data store by running its warm-up task on the executor. */
public final class StoreWarmer {
    private final WarmupTask task;
    private final Executor executor;

    public StoreWarmer(WarmupTask task, Executor executor) {
        this.task = task;
        this.executor = executor;
    }

    public ListenableFuture warm() {
        return FutureUtils.submit(this.task, this.executor);
    }
}
