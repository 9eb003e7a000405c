/*
 * Runs each task queued in the live context's pending list in order, then empties the list, all
 * between begin and end trace markers.
 */
package app.livestream;

import com.bytedance.tt.reliability.monitor.catchchecker.TryCatchGuardChecker;

/** Runs and then clears the pending pre-init tasks. */
public final class PreInitTaskRunnable implements Runnable {

    public final LiveContext liveContext;

    public PreInitTaskRunnable(LiveContext liveContext) {
        this.liveContext = liveContext;
    }

    @Override
    public final void run() {
        TraceLogger.begin("TTLHPreInitWorkTaskRunnable@bdc3.run");
        try {
            // If a task throws, the loop stops and clear is skipped, so both the remaining tasks
            // and the ones already run stay queued. The error is swallowed only when
            // ExceptionFilter allows it; otherwise it is rethrown before the end marker.
            for (Runnable pending : liveContext.state.pendingTasks) {
                pending.run();
            }
            liveContext.state.pendingTasks.clear();
        } catch (Throwable t) {
            TryCatchGuardChecker.doCheck(t);
            if (!ExceptionFilter.shouldSwallow(t)) {
                throw t;
            }
        }
        TraceLogger.end("TTLHPreInitWorkTaskRunnable@bdc3.run");
    }
}
