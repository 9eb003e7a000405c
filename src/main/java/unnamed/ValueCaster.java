package unnamed;

import android.util.Base64;

public final class ValueCaster implements ValueConverter {
    public final Object delegate;
    private final int kind;

    public ValueCaster(Object delegate, int kind) {
        this.kind = kind;
        this.delegate = delegate;
    }

    /**
     * Kinds 0, 1 and 4 cast to Double, Long and Boolean, and other unlisted kinds cast to String.
     * Class.cast passes null through and throws ClassCastException on other types.
     */
    @Override
    public final Object convert(Object obj) {
        int kind = this.kind;
        if (kind == 0) {
            return (Double) ((Class) this.delegate).cast(obj);
        }
        if (kind != 1) {
            if (kind == 2) {
                // Flag 3 is NO_PADDING | NO_WRAP, so the standard alphabet, not the URL-safe one,
                // is decoded.
                return ((ValueConverter) this.delegate).convert(Base64.decode((String) obj, 3));
            } else if (kind == 3) {
                return ((ValueConverter) this.delegate).convert((byte[]) obj);
            } else if (kind != 4) {
                return (String) ((Class) this.delegate).cast(obj);
            } else {
                return (Boolean) ((Class) this.delegate).cast(obj);
            }
        } else {
            return (Long) ((Class) this.delegate).cast(obj);
        }
    }
}
