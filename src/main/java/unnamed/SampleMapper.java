package unnamed;

import com.google.common.base.Function;

/** Kind 6: a pending sample's outcome, as a Maybe (absent for null). */
public final class SampleMapper implements Function {
    private final int kind;

    public SampleMapper(int kind) {
        this.kind = kind;
    }

    @Override
    public Object apply(Object outcome) {
        return Maybe.fromNullable(outcome);
    }
}
