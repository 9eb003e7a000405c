package unnamed;

import java.util.concurrent.Callable;

/** Reads a warmable store's current message through its Helpers, so it is loaded (kind 2). */
public final class WarmupTask implements Callable {
    private final Helpers helpers;

    public WarmupTask(DataStoreHolder store, Helpers helpers, int kind) {
        this.helpers = helpers;
    }

    @Override
    public Object call() {
        return this.helpers.getMessage();
    }
}
