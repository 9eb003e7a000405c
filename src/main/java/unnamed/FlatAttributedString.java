/*
 * Reads text attributes on demand from a flat table by slot number, and each has method checks
 * whether a slot is present. The enum getters add one to the stored number, like the number + 1
 * rule in EnumChecks but with no range check. Each list is a vector slot: a count method returns
 * its length and an element method fills a new view for index i.
 */
package unnamed;

/** An AttributedString read from a flat text record (slots as in Helpers.encodeTextRecord). */
public final class FlatAttributedString implements AttributedString {
    public final FlatTable table;

    public FlatAttributedString(FlatTable table) {
        this.table = table;
    }

    @Override
    public boolean hasContent() {
        return this.table.has(0);
    }

    @Override
    public String content() {
        String content = this.table.stringAt(0);
        // A missing or null string slot reads as an empty string.
        return content != null ? content : "";
    }

    @Override
    public boolean hasTextSize() {
        return this.table.has(1);
    }

    @Override
    public float textSize() {
        return this.table.floatAt(1);
    }

    @Override
    public boolean hasAlignment() {
        return this.table.has(2);
    }

    @Override
    public int alignment() {
        // The default 0 becomes 1 after the shift, so a missing alignment reads as 1, and a stored
        // 2 reads as 3.
        return this.table.intAt(2, 0) + 1;
    }

    @Override
    public boolean hasDirection() {
        return this.table.has(3);
    }

    @Override
    public int direction() {
        return this.table.intAt(3, 0) + 1;
    }

    @Override
    public boolean hasOverflow() {
        // Slot numbers do not follow the order of the getters: overflow is slot 10 and truncate is
        // slot 9, so check the encoder before adding a field.
        return this.table.has(10);
    }

    @Override
    public int overflow() {
        return this.table.intAt(10, 0) + 1;
    }

    @Override
    public boolean hasTruncate() {
        return this.table.has(9);
    }

    @Override
    public boolean truncate() {
        // A missing truncate slot reads as true.
        return this.table.booleanAt(9, true);
    }

    @Override
    public boolean hasScaledValue() {
        return this.table.has(12);
    }

    @Override
    public ScaledValue scaledValue() {
        return this.table.tableAt(12, new FlatScaledValue());
    }

    @Override
    public int spanCount() {
        return this.table.vectorLength(4);
    }

    @Override
    public TextSpan span(int i) {
        // Every call passes a new FlatTextSpan, so asking for the same index twice allocates
        // twice.
        return this.table.vectorTable(4, i, new FlatTextSpan());
    }

    @Override
    public int paragraphCount() {
        return this.table.vectorLength(5);
    }

    @Override
    public Paragraph paragraph(int i) {
        return this.table.vectorTable(5, i, new FlatParagraph());
    }

    @Override
    public int rangeCount() {
        return this.table.vectorLength(13);
    }

    @Override
    public StyledRange range(int i) {
        return this.table.vectorTable(13, i, new FlatStyledRange());
    }

    @Override
    public int runCount() {
        return this.table.vectorLength(8);
    }

    @Override
    public TextRun run(int i) {
        return this.table.vectorTable(8, i, new FlatTextRun());
    }

    @Override
    public int decoratorCount() {
        return this.table.vectorLength(11);
    }

    @Override
    public DecoratorEntry decoratorEntry(int i) {
        // Decorator entries live in slot 11, separate from the runs in slot 8 and the ranges in
        // slot 13.
        return this.table.vectorTable(11, i, new FlatDecoratorEntry());
    }
}
