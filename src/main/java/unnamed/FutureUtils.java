/*
 * Static pass-throughs to Guava's Futures for making, submitting, combining and reading futures;
 * none adds behaviour of its own.
 */
package unnamed;

import com.google.common.util.concurrent.AsyncCallable;
import com.google.common.util.concurrent.FutureCallback;
import com.google.common.util.concurrent.Futures;
import com.google.common.util.concurrent.ListenableFuture;

import java.util.concurrent.Callable;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.Executor;
import java.util.concurrent.Future;

/** The program's one wrapper of Guava's Futures. */
public final class FutureUtils {
    private FutureUtils() {
    }

    public static ListenableFuture immediate(Object value) {
        return Futures.immediateFuture(value);
    }

    public static ListenableFuture cancelledFuture() {
        return Futures.immediateCancelledFuture();
    }

    public static ListenableFuture submit(Callable callable, Executor executor) {
        // The callable runs on the executor, and any exception it throws fails the returned
        // future.
        return Futures.submit(callable, executor);
    }

    public static ListenableFuture submitAsync(AsyncCallable callable, Executor executor) {
        return Futures.submitAsync(callable, executor);
    }

    public static void addCallback(ListenableFuture future, FutureCallback callback, Executor executor) {
        Futures.addCallback(future, callback, executor);
    }

    public static Futures.FutureCombiner whenAllComplete(Iterable futures) {
        // The combiner waits for every future to finish, whether it succeeded, failed or was
        // cancelled.
        return Futures.whenAllComplete(futures);
    }

    public static Object getDone(Future future) throws ExecutionException {
        // Never blocks: it throws IllegalStateException if the future is not done,
        // ExecutionException if it failed and CancellationException if it was cancelled.
        return Futures.getDone(future);
    }
}
