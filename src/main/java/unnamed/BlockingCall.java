package unnamed;

import java.util.concurrent.Callable;

/** Runs a suspend body with its task source and completes the deferred result with its value. */
public class BlockingCall implements Callable<Object> {
    public final TaskSource source;
    public final DeferredResult result;
    public final SuspendBody body;

    public BlockingCall(TaskSource source, DeferredResult result, SuspendBody body, Object continuation) {
        this.source = source;
        this.result = result;
        this.body = body;
    }

    @Override
    public Object call() throws Exception {
        Object value = this.body.invoke(this.source);
        this.result.complete(value);
        return value;
    }
}
