/*
 * start and end are returned as stored. hasStyle tests presence bit 4, and style returns the
 * RangeStyle field.
 */
package unnamed;

/** Message form of a styled range: start 1, end 2, style 4. */
public final class RangeProto extends ProtoMessage implements StyledRange {
    public static final RangeProto DEFAULT_INSTANCE = new RangeProto();
    public int bitField;
    public int start;
    public int end;
    public RangeStyle style;

    @Override
    public int start() {
        return this.start;
    }

    @Override
    public int end() {
        return this.end;
    }

    @Override
    public boolean hasStyle() {
        // Check hasStyle before calling style: the field is a plain reference, and a fresh
        // instance holds null.
        return (this.bitField & 4) != 0;
    }

    @Override
    public RangeStyle style() {
        return this.style;
    }

    @Override
    public byte[] toBytes() {
        return toByteArray();
    }
}
