package unnamed;

import com.google.common.util.concurrent.AsyncFunction;
import com.google.common.util.concurrent.Futures;

import java.util.concurrent.Callable;

/**
 * Wraps work before it is handed to an executor. No trace is kept here, so the work runs as
 * given; store functions are turned into the AsyncFunction a DataStore takes.
 */
public final class TraceWrapping {
    private TraceWrapping() {
    }

    public static Callable wrapCallable(Callable callable) {
        return callable;
    }

    public static AsyncWork wrapAsyncCallable(AsyncWork work) {
        return work;
    }

    public static AsyncFunction wrap(StoreUpdateFunction function) {
        return current -> Futures.immediateFuture(function.apply(current));
    }

    public static AsyncFunction wrap(StoreUpdateAsyncFunction function) {
        return function;
    }
}
