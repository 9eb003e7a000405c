package unnamed;

/** A sample whose outcome comes later. */
public interface PendingSample {
    com.google.common.util.concurrent.ListenableFuture result();
}
