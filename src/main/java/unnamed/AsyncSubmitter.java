package unnamed;

/** Runs async work in turn. */
public interface AsyncSubmitter {
    com.google.common.util.concurrent.ListenableFuture submitAsync(AsyncWork work, java.util.concurrent.Executor executor);
}
