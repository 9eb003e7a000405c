package unnamed;

/** The listener of sync state that a process registers. */
public class SyncStateListener {
}
