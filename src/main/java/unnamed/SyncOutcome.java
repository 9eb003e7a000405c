package unnamed;

/** How a sync ended. */
public enum SyncOutcome {
    SKIPPED, SUCCEEDED, FAILED
}
