/*
 * Adapts a ScheduledExecutorService to Executor for one-off tasks and adds fixed-rate scheduling.
 */
package unnamed;

import java.util.concurrent.Executor;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.TimeUnit;

/** Runs tasks now or on a period. */
public class ScheduledTaskExecutor implements Executor {
    private final ScheduledExecutorService service;

    public ScheduledTaskExecutor(ScheduledExecutorService service) {
        this.service = service;
    }

    @Override
    public void execute(Runnable command) {
        this.service.execute(command);
    }

    public void schedulePeriodically(Runnable task, long initialDelay, long period, TimeUnit unit) {
        // The returned future is dropped, so the task can't be cancelled through this class. If
        // one run throws, the service suppresses all later runs. A period of 0 or less throws
        // IllegalArgumentException.
        this.service.scheduleAtFixedRate(task, initialDelay, period, unit);
    }
}
