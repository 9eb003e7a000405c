/*
 * Reads a styled range: int bounds in slots 0 and 1 and a nested style table in slot 2.
 */
package unnamed;

/** Flat styled range. */
public final class FlatStyledRange extends FlatTable implements StyledRange {
    @Override
    public int start() {
        return intAt(0, 0);
    }

    @Override
    public int end() {
        return intAt(1, 0);
    }

    @Override
    public boolean hasStyle() {
        return has(2);
    }

    @Override
    public RangeStyle style() {
        FlatTable style = tableAt(2, new FlatTable());
        // The nested slot 0 code goes through StyleType.forNumber; a missing code reads as 0, and
        // a missing style table as null.
        return style == null ? null : new RangeStyle(StyleType.forNumber(style.intAt(0, 0)));
    }

    @Override
    public byte[] toBytes() {
        throw new UnsupportedOperationException("A flat range has no message bytes");
    }
}
