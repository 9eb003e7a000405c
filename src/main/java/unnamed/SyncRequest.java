package unnamed;

/** A request to sync, from a periodic task, for a trigger. */
public class SyncRequest {
    public final PeriodicTask task;
    public final SyncTrigger trigger;

    public SyncRequest(PeriodicTask task, SyncTrigger trigger) {
        this.task = task;
        this.trigger = trigger;
    }
}
