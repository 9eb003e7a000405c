/*
 * Writes an array of longs into a flat buffer as one vector of 8-byte elements aligned to 8,
 * adding them last to first. It returns what endVector gives.
 */
package unnamed;

/** Vectors of longs in a flat buffer. */
public final class LongVectors {
    private LongVectors() {
    }

    public static int createLongVector(FlatBuilder builder, long[] values) {
        builder.startVector(8, values.length, 8);
        for (int i = values.length - 1; i >= 0; i--) {
            builder.addLong(values[i]);
        }
        return builder.endVector();
    }
}
