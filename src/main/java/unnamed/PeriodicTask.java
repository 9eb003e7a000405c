package unnamed;

/**
 * Work run on a period: target runs it (a SyncManager for a parent task, a ScheduledTaskExecutor
 * for its child, whose owner is the parent); enabled, initialDelay and interval are FlagProviders.
 */
public class PeriodicTask {
    public final Object owner;
    public final Object target;
    public final Object enabled;
    public final Object initialDelay;
    public final Object interval;
    public final Object random;

    public PeriodicTask(Object owner, Object target, FlagProvider enabled, FlagProvider initialDelay, FlagProvider interval, java.util.Random random) {
        this.owner = owner;
        this.target = target;
        this.enabled = enabled;
        this.initialDelay = initialDelay;
        this.interval = interval;
        this.random = random;
    }
}
