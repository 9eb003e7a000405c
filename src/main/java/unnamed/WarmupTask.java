package unnamed;

import java.util.concurrent.Callable;

/** Reads a warmable store's current message through its Helpers, so it is loaded (kind 2). */
public final class WarmupTask implements Callable {
    private final DataStoreHolder store;
    private final Helpers helpers;
    private final int kind;

    public WarmupTask(DataStoreHolder store, Helpers helpers, int kind) {
        this.store = store;
        this.helpers = helpers;
        this.kind = kind;
    }

    @Override
    public Object call() {
        return this.helpers.getMessage();
    }
}
