package unnamed;

import java.util.function.ToIntFunction;

/** Maps a value to an int; kind 11 unboxes an Integer. */
public final class IntMapper implements ToIntFunction {
    private final int kind;

    public IntMapper(int kind) {
        this.kind = kind;
    }

    @Override
    public int applyAsInt(Object value) {
        return ((Integer) value).intValue();
    }
}
