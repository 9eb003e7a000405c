package unnamed;

import java.util.concurrent.Callable;

/** Syncs now and schedules the periodic sync (TaskRunnable kind 4). */
public class SyncCallable implements Callable<Object> {
    private final SyncScheduler scheduler;

    public SyncCallable(SyncScheduler scheduler) {
        this.scheduler = scheduler;
    }

    @Override
    public Object call() {
        new TaskRunnable(this.scheduler, 4).run();
        return null;
    }
}
