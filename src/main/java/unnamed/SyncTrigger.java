package unnamed;

/** Why a sync runs. */
public enum SyncTrigger {
    PERIODIC
}
