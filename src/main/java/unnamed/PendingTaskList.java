package unnamed;

import java.util.List;

/** Tasks kept until the list is ready; then flushPending runs them in order. Used on one thread. */
public class PendingTaskList {
    private final Thread thread = Thread.currentThread();
    public List pendingTasks;
    public boolean ready;
    public boolean closed;

    public void checkState() {
        if (this.closed) {
            throw new IllegalStateException("Task list is closed");
        }
    }

    public void checkThread() {
        if (Thread.currentThread() != this.thread) {
            throw new IllegalStateException("Task list used off its thread");
        }
    }

    public void flushPending() {
        if (!this.ready || this.pendingTasks == null) {
            return;
        }
        List run = this.pendingTasks;
        this.pendingTasks = null;
        for (Object task : run) {
            ((Runnable) task).run();
        }
    }
}
