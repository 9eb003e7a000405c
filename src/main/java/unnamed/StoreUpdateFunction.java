package unnamed;

import com.google.common.base.Function;

/** Applies an update (kind 0, an UpdateRequest) or a mutation (kind 1, a StoreMutation) to a stored value. */
public final class StoreUpdateFunction implements Function {
    private final Object request;
    private final int kind;

    public StoreUpdateFunction(Object request, int kind) {
        this.request = request;
        this.kind = kind;
    }

    @Override
    public Object apply(Object current) {
        if (this.kind == 0) {
            return ((UpdateRequest) this.request).apply(current);
        }
        return ((StoreMutation) this.request).mutate(current);
    }
}
