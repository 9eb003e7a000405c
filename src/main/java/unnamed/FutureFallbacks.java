package unnamed;

import com.google.common.util.concurrent.Futures;
import com.google.common.util.concurrent.ListenableFuture;

import java.util.concurrent.Executor;

/** Maps a future's failure of one type to a value. */
public final class FutureFallbacks {
    private FutureFallbacks() {
    }

    public static ListenableFuture catching(ListenableFuture future, Class exceptionType, MappingFunction fallback, Executor executor) {
        return Futures.catching(future, exceptionType, fallback, executor);
    }
}
