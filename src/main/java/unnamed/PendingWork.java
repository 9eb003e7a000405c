package unnamed;

/** Work that waits to be run. */
public interface PendingWork {
    void runPending();
}
