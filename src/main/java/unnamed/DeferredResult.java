package unnamed;

import com.google.common.util.concurrent.AbstractFuture;

/** A value that a coroutine bridge completes, or fails. */
public class DeferredResult extends AbstractFuture<Object> {
    public boolean complete(Object value) {
        return set(value);
    }

    public boolean fail(Throwable failure) {
        return setException(failure);
    }
}
