/*
 * Wraps an AttributedStringProto so it can be read as an AttributedString. fromBytes parses bytes
 * against the default instance and wraps the result. Scalar getters read the message fields, and
 * each has-method tests one presence bit. Repeated fields are read through count and index pairs
 * that cast each list element to its interface type.
 */
package unnamed;

/** An AttributedString read from an AttributedStringProto. */
public final class ProtoAttributedString implements AttributedString {
    public final AttributedStringProto message;

    public ProtoAttributedString(AttributedStringProto message) {
        this.message = message;
    }

    /**
     * DEFAULT_INSTANCE tells parseFrom which message type to build. The declared
     * InvalidProtoException passes straight to the caller.
     */
    public static AttributedString fromBytes(byte[] bytes) throws InvalidProtoException {
        return new ProtoAttributedString((AttributedStringProto) ProtoMessage.parseFrom(AttributedStringProto.DEFAULT_INSTANCE, bytes));
    }

    /**
     * Takes the mask itself, not a bit index: bit(0x10) tests the fifth presence bit, the one for
     * truncate.
     */
    private boolean bit(int bit) {
        return (this.message.bitField & bit) != 0;
    }

    @Override
    public boolean hasContent() {
        return bit(1);
    }

    @Override
    public String content() {
        return this.message.content;
    }

    @Override
    public boolean hasTextSize() {
        return bit(2);
    }

    @Override
    public float textSize() {
        return this.message.textSize;
    }

    @Override
    public boolean hasAlignment() {
        return bit(4);
    }

    /**
     * Enum ints are stored 0-based and returned 1-based: a stored 0 reads as 1. direction and
     * overflow use the same shift.
     */
    @Override
    public int alignment() {
        return this.message.alignment + 1;
    }

    @Override
    public boolean hasDirection() {
        return bit(8);
    }

    @Override
    public int direction() {
        return this.message.direction + 1;
    }

    @Override
    public boolean hasTruncate() {
        return bit(0x10);
    }

    @Override
    public boolean truncate() {
        return this.message.truncate;
    }

    @Override
    public boolean hasOverflow() {
        return bit(0x20);
    }

    @Override
    public int overflow() {
        return this.message.overflow + 1;
    }

    @Override
    public boolean hasScaledValue() {
        return bit(0x40);
    }

    @Override
    public ScaledValue scaledValue() {
        return this.message.scaledValue;
    }

    @Override
    public int spanCount() {
        return this.message.spans.size();
    }

    /**
     * i goes straight to the list's get, so it must be from 0 to spanCount() - 1. paragraph,
     * range, run and decoratorEntry follow the same rule with their own counts.
     */
    @Override
    public TextSpan span(int i) {
        return (TextSpan) this.message.spans.get(i);
    }

    @Override
    public int paragraphCount() {
        return this.message.paragraphs.size();
    }

    @Override
    public Paragraph paragraph(int i) {
        // Each element must implement Paragraph, as ParagraphProto does, or the cast throws
        // ClassCastException.
        return (Paragraph) this.message.paragraphs.get(i);
    }

    @Override
    public int rangeCount() {
        return this.message.ranges.size();
    }

    @Override
    public StyledRange range(int i) {
        return (StyledRange) this.message.ranges.get(i);
    }

    @Override
    public int runCount() {
        return this.message.runs.size();
    }

    @Override
    public TextRun run(int i) {
        return (TextRun) this.message.runs.get(i);
    }

    @Override
    public int decoratorCount() {
        return this.message.decorators.size();
    }

    @Override
    public DecoratorEntry decoratorEntry(int i) {
        return (DecoratorEntry) this.message.decorators.get(i);
    }
}
