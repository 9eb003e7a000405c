package unnamed;

import com.google.common.base.Function;
import com.google.common.util.concurrent.Futures;
import com.google.common.util.concurrent.ListenableFuture;

import java.util.concurrent.Executor;

/** Maps one type of failure of a future to a value. */
public final class CatchingFutures {
    private CatchingFutures() {
    }

    public static ListenableFuture create(ListenableFuture future, Class exceptionType, Function fallback, Executor executor) {
        return Futures.catching(future, exceptionType, fallback, executor);
    }
}
