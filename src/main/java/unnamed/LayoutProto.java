/*
 * Holds a paragraph layout as a message and serves as its own offsets, bounds and offset-pair
 * views, so offsets(), bounds() and offsetPairs() all return this same object. Presence is read
 * from bitField: bit 1 for offsets, bit 2 for bounds, bit 4 for offset pairs. The view methods
 * read the arrays and bounds directly whether or not the matching bit is set.
 */
package unnamed;

/** Message form of a paragraph layout: offsets 1, bounds 2, offset pairs 4; it is its own three parts. */
public final class LayoutProto extends ProtoMessage implements ParagraphLayout, LayoutOffsets, LayoutBounds, OffsetPairs {
    public static final LayoutProto DEFAULT_INSTANCE = new LayoutProto();
    public int bitField;
    /**
     * Starts empty, so count() is 0 until offsets are assigned.
     */
    public long[] offsets = new long[0];
    public long lower;
    public long upper;
    public long[] keys = new long[0];
    public long[] values = new long[0];

    @Override
    public boolean hasOffsets() {
        return (this.bitField & 1) != 0;
    }

    @Override
    public LayoutOffsets offsets() {
        return this;
    }

    @Override
    public boolean hasBounds() {
        return (this.bitField & 2) != 0;
    }

    @Override
    public LayoutBounds bounds() {
        return this;
    }

    @Override
    public boolean hasOffsetPairs() {
        return (this.bitField & 4) != 0;
    }

    @Override
    public OffsetPairs offsetPairs() {
        return this;
    }

    @Override
    public int count() {
        return this.offsets.length;
    }

    @Override
    public long offsetAt(int i) {
        // Throws ArrayIndexOutOfBoundsException for i outside 0 to count() - 1.
        return this.offsets[i];
    }

    @Override
    public long lower() {
        return this.lower;
    }

    @Override
    public long upper() {
        return this.upper;
    }

    @Override
    public int keyCount() {
        return this.keys.length;
    }

    /**
     * Counted apart from keyCount, so key(i) and value(i) each have their own valid range.
     */
    @Override
    public int valueCount() {
        return this.values.length;
    }

    @Override
    public long key(int i) {
        return this.keys[i];
    }

    @Override
    public long value(int i) {
        return this.values[i];
    }
}
