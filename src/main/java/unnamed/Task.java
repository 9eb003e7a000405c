/*
 * A minimal settable future. Each of the three finishers goes through finish, which marks the task
 * complete under the lock and then runs the queued listeners outside it. The listener adders share
 * whenComplete, which either queues an executor hop or dispatches at once. Each listener then
 * checks the outcome itself to decide whether to fire. continueWith chains a new Task that is fed
 * by a continuation.
 */
package unnamed;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Executor;

/**
 * The outcome of work that finishes later: a result, a failure or a cancel. Listeners added before
 * the outcome run when it is set; listeners added after it run at once, each on its executor.
 */
public class Task {
    public boolean complete;
    public boolean canceled;
    public Object result;
    public Exception exception;
    private final List<Runnable> pending = new ArrayList<>();

    public synchronized boolean isComplete() {
        return this.complete;
    }

    public synchronized boolean isCanceled() {
        return this.canceled;
    }

    public synchronized boolean isSuccessful() {
        // A completed task with a null result still counts as successful.
        return this.complete && !this.canceled && this.exception == null;
    }

    public synchronized Exception getException() {
        return this.exception;
    }

    public synchronized Object getResult() {
        // An incomplete task throws here instead of returning null, so callers check isComplete
        // first.
        if (!this.complete) {
            throw new IllegalStateException("Task is not yet complete");
        }
        if (this.canceled) {
            throw new java.util.concurrent.CancellationException("Task is already canceled.");
        }
        if (this.exception != null) {
            throw new TaskExecutionException(this.exception);
        }
        return this.result;
    }

    public void setResult(Object value) {
        finish(value, null, false);
    }

    public void setException(Exception e) {
        finish(null, e, false);
    }

    public void setCanceled() {
        finish(null, null, true);
    }

    private void finish(Object value, Exception e, boolean cancel) {
        List<Runnable> run;
        synchronized (this) {
            // A second finisher call throws, so a result, a failure or a cancel can be set only
            // once.
            if (this.complete) {
                throw new IllegalStateException("Task is already complete");
            }
            this.complete = true;
            this.result = value;
            this.exception = e;
            this.canceled = cancel;
            // The listener list is copied and cleared inside the lock but run outside it, so a
            // listener can call back into the task without deadlocking.
            run = new ArrayList<>(this.pending);
            this.pending.clear();
        }
        for (Runnable r : run) {
            r.run();
        }
    }

    private void whenComplete(Executor executor, Runnable listener) {
        synchronized (this) {
            if (!this.complete) {
                // The queued runnable only posts to the executor, so the completing thread does
                // nothing but the execute calls.
                this.pending.add(() -> executor.execute(listener));
                return;
            }
        }
        // When the task is already complete, the listener is dispatched at once, outside the lock.
        executor.execute(listener);
    }

    public Task addOnSuccessListener(Executor executor, OnSuccessListener listener) {
        whenComplete(executor, () -> {
            // A failed or canceled task skips this listener without any signal.
            if (isSuccessful()) {
                listener.onSuccess(this.result);
            }
        });
        return this;
    }

    public Task addOnFailureListener(Executor executor, OnFailureListener listener) {
        whenComplete(executor, () -> {
            if (!this.canceled && this.exception != null) {
                listener.onFailure(this.exception);
            }
        });
        return this;
    }

    public Task addOnCanceledListener(Executor executor, OnCanceledListener listener) {
        whenComplete(executor, () -> {
            if (this.canceled) {
                listener.onCanceled();
            }
        });
        return this;
    }

    /** A task completed with the continuation's value for this task, run on the executor. */
    public Task continueWith(Executor executor, Continuation continuation) {
        Task next = new Task();
        whenComplete(executor, () -> {
            try {
                // The continuation receives this task itself, so it can call getResult. A
                // TaskExecutionException thrown from there is unwrapped below: a source task that
                // failed with an IOException fails next with that IOException, not with the
                // wrapper.
                next.setResult(continuation.then(this));
            } catch (TaskExecutionException e) {
                // A wrapper whose cause is not an Exception is passed on as it is.
                next.setException(e.getCause() instanceof Exception ? (Exception) e.getCause() : e);
            } catch (Exception e) {
                next.setException(e);
            }
        });
        return next;
    }
}
