package unnamed;

import com.google.common.util.concurrent.ListenableFuture;

import java.util.concurrent.Callable;
import java.util.concurrent.Executor;

/** Holds a sequencer that runs submitted work in turn. */
public final class SequencerHolder {
    public final Object sequencer = new TaskSequencer();

    public ListenableFuture submit(Callable callable, Executor executor) {
        return ((TaskSequencer) this.sequencer).submit(TraceWrapping.wrapCallable(callable), executor);
    }
}
