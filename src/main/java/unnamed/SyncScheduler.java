/*
 * Holds the sync-enabled flag, the manager that runs syncs, the periodic task and the executor,
 * all fixed at construction; SyncCallable hands the scheduler to TaskRunnable kind 4.
 */
package unnamed;

import java.util.concurrent.Executor;

/** Starts syncs now and schedules the periodic one. */
public class SyncScheduler {
    public final FlagProvider syncEnabled;
    public final SyncManager syncManager;
    public final PeriodicTask periodicTask;
    public final Executor executor;

    public SyncScheduler(FlagProvider syncEnabled, SyncManager syncManager, PeriodicTask periodicTask, Executor executor) {
        this.syncEnabled = syncEnabled;
        this.syncManager = syncManager;
        this.periodicTask = periodicTask;
        this.executor = executor;
    }
}
