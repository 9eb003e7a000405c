/*
 * Wraps Guava's ExecutionSequencer. Each submitted callable or async work starts only after the
 * previous submission's future has finished, and the returned future tracks that one step.
 */
package unnamed;

import com.google.common.util.concurrent.ExecutionSequencer;
import com.google.common.util.concurrent.ListenableFuture;

import java.util.concurrent.Callable;
import java.util.concurrent.Executor;

/** Runs submitted work one at a time, in submission order. */
public final class TaskSequencer implements AsyncSubmitter {
    /**
     * There is one sequencer per instance, so ordering holds only among calls made on the same
     * TaskSequencer.
     */
    private final ExecutionSequencer sequencer = ExecutionSequencer.create();

    public ListenableFuture submit(Callable callable, Executor executor) {
        return this.sequencer.submit(callable, executor);
    }

    @Override
    public ListenableFuture submitAsync(AsyncWork work, Executor executor) {
        return this.sequencer.submitAsync(work, executor);
    }
}
