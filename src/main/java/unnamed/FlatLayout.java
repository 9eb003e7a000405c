/*
 * Reads a paragraph layout whose three optional slots each hold a nested table. Each getter moves
 * a view onto that nested table and returns an anonymous object that reads it on each call. Call
 * the matching has method first, because an absent slot leaves the captured table null.
 */
package unnamed;

/** Flat paragraph layout: 0 offsets (0 long vector), 1 bounds (0 lower, 1 upper), 2 pairs (0 values, 1 keys). */
public final class FlatLayout extends FlatTable implements ParagraphLayout {
    @Override
    public boolean hasOffsets() {
        return has(0);
    }

    @Override
    public LayoutOffsets offsets() {
        FlatTable offsets = tableAt(0, new FlatTable());
        return new LayoutOffsets() {
            @Override
            public int count() {
                return offsets.vectorLength(0);
            }

            @Override
            public long offsetAt(int i) {
                // vectorLong does no bounds check of its own, so i must be below count().
                return offsets.vectorLong(0, i);
            }
        };
    }

    @Override
    public boolean hasBounds() {
        return has(1);
    }

    @Override
    public LayoutBounds bounds() {
        FlatTable bounds = tableAt(1, new FlatTable());
        // lower reads slot 0 as a 4-byte int widened to long and defaults to 0, while upper reads
        // slot 1 as 8 bytes.
        return new LayoutBounds() {
            @Override
            public long lower() {
                return bounds.intAt(0, 0);
            }

            @Override
            public long upper() {
                return bounds.longAt(1);
            }
        };
    }

    @Override
    public boolean hasOffsetPairs() {
        return has(2);
    }

    @Override
    public OffsetPairs offsetPairs() {
        FlatTable pairs = tableAt(2, new FlatTable());
        return new OffsetPairs() {
            @Override
            public int keyCount() {
                // Keys live in the nested table's slot 1 vector and values in slot 0, so keyCount
                // and valueCount can differ.
                return pairs.vectorLength(1);
            }

            @Override
            public int valueCount() {
                return pairs.vectorLength(0);
            }

            @Override
            public long key(int i) {
                return pairs.vectorLong(1, i);
            }

            @Override
            public long value(int i) {
                return pairs.vectorLong(0, i);
            }
        };
    }
}
