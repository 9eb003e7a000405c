/*
 * The message form of a text run, read through TextRun. start and end come back as stored,
 * hasElement tests presence bit 4, and element returns the stored ElementProto. kind turns the
 * stored number into a RunKind by its ordinal.
 */
package unnamed;

/** Message form of a run: start 1, end 2, element 4, kind 8 (the message has no exclusive flag). */
public final class RunProto extends ExtendableProto implements TextRun {
    public static final RunProto DEFAULT_INSTANCE = new RunProto();
    public int bitField;
    public int start;
    public int end;
    public ElementProto element;
    public int kind;

    @Override
    public int start() {
        return this.start;
    }

    @Override
    public int end() {
        return this.end;
    }

    @Override
    public boolean hasElement() {
        return (this.bitField & 4) != 0;
    }

    @Override
    public RunElement element() {
        return this.element;
    }

    @Override
    public RunKind kind() {
        // forNumber returns null for any number outside 0 to 3; a stored 4, for example, gives
        // null.
        return RunKind.forNumber(this.kind);
    }

    @Override
    public boolean isExclusive() {
        // Always false, since the message has no field for it.
        return false;
    }
}
