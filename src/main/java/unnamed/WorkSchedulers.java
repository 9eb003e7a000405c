/*
 * Passes the same settings to each scheduler in list order, and an empty list schedules nothing.
 */
package unnamed;

import androidx.work.impl.WorkDatabase;

import java.util.List;

/** Hands work to every scheduler. */
public final class WorkSchedulers {
    private WorkSchedulers() {
    }

    public static void schedule(WorkSettings settings, WorkDatabase database, List schedulers) {
        // An element that is not a WorkScheduler fails the cast and stops the loop, so the
        // schedulers after it get nothing.
        for (Object scheduler : schedulers) {
            ((WorkScheduler) scheduler).schedule(settings);
        }
    }
}
