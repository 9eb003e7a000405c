/*
 * Reads a run table; the bounds and kind default to 0 and exclusive to false.
 */
package unnamed;

/** Flat run; its element is a node table. */
public final class FlatTextRun extends FlatTable implements TextRun {
    @Override
    public int start() {
        return intAt(0, 0);
    }

    @Override
    public int end() {
        return intAt(1, 0);
    }

    @Override
    public boolean hasElement() {
        return has(2);
    }

    @Override
    public RunElement element() {
        // The element always comes back as a FlatElement, whose table is null when slot 2 is
        // absent.
        return new FlatElement(tableAt(2, new FlatTable()));
    }

    @Override
    public RunKind kind() {
        return RunKind.forNumber(intAt(3, 0));
    }

    @Override
    public boolean isExclusive() {
        return booleanAt(4, false);
    }
}
