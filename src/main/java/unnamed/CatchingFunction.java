package unnamed;

import com.google.common.base.Function;

/** Kind 11: a TaskException means the task has no result, so the future completes with null. */
public final class CatchingFunction implements Function {
    private final int kind;

    public CatchingFunction(int kind) {
        this.kind = kind;
    }

    @Override
    public Object apply(Object error) {
        return null;
    }
}
