/*
 * Converts a value according to kind: kinds 0, 1 and 4 cast it with the stored Class to Double,
 * Long or Boolean, kinds 2 and 3 hand bytes to a delegate converter, with Base64 decoding first
 * for kind 2, and every other kind casts to String.
 */
package unnamed;

import android.util.Base64;

public final class ValueCaster implements ValueConverter {
    public final Object delegate;
    private final int kind;

    public ValueCaster(Object delegate, int kind) {
        this.kind = kind;
        this.delegate = delegate;
    }

    @Override
    public final Object convert(Object value) {
        if (kind == 0) {
            return (Double) ((Class) this.delegate).cast(value);
        }
        // Class.cast lets null through and throws ClassCastException for a value of another type,
        // so a mismatch surfaces here rather than later.
        if (kind != 1) {
            if (kind == 2) {
                // The standard alphabet, not the URL-safe one, is decoded.
                return ((ValueConverter) this.delegate).convert(Base64.decode((String) value, Base64.NO_PADDING | Base64.NO_WRAP));
            } else if (kind == 3) {
                return ((ValueConverter) this.delegate).convert((byte[]) value);
            } else if (kind != 4) {
                return (String) ((Class) this.delegate).cast(value);
            } else {
                return (Boolean) ((Class) this.delegate).cast(value);
            }
        } else {
            return (Long) ((Class) this.delegate).cast(value);
        }
    }
}
