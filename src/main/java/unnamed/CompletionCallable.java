package unnamed;

import java.util.concurrent.Callable;

/** Runs when all tracked futures are done; kind 9 gives no value. */
public final class CompletionCallable implements Callable {
    private final int kind;

    public CompletionCallable(int kind) {
        this.kind = kind;
    }

    @Override
    public Object call() {
        return null;
    }
}
