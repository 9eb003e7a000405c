package unnamed;

import java.util.concurrent.Executor;

/** Runs a suspend block: blocking on the calling thread, or launched on a scope's executor. */
public final class CoroutineRunner {
    private CoroutineRunner() {
    }

    public static Object runBlockingWith(Object context, BlockingCall call) throws Exception {
        return call.call();
    }

    public static Object launchWith(Object scope, Object context, int start, Object block, int defaultsMask) {
        ((Executor) scope).execute((Runnable) block);
        return block;
    }
}
