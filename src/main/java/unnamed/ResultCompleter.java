package unnamed;

import com.google.common.util.concurrent.AbstractFuture;

/** Completes the future it is, once, with a value or a failure. */
public class ResultCompleter extends AbstractFuture<Object> {
    @Override
    public boolean set(Object value) {
        return super.set(value);
    }

    @Override
    public boolean setException(Throwable failure) {
        return super.setException(failure);
    }
}
