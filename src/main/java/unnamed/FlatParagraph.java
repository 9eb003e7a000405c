/*
 * Reads a paragraph table through one named getter per slot. Each getter falls back to a default
 * when its slot was left out. Because FlatBuilder omits values equal to their default, a paragraph
 * starting at 0 reads back the same whether or not 0 was written. Strings and nested tables come
 * back null when absent.
 */
package unnamed;

/** Flat paragraph, slots in FlatTable.createParagraph's order; int enums are stored 0-based. */
public final class FlatParagraph extends FlatTable implements Paragraph {
    @Override
    public int start() {
        return intAt(0, 0);
    }

    @Override
    public boolean hasEnd() {
        // Always true: an end of 0 that the builder left out still reads back as 0.
        return true;
    }

    @Override
    public int end() {
        return intAt(1, 0);
    }

    @Override
    public boolean hasLocale() {
        return has(2);
    }

    @Override
    public String locale() {
        return stringAt(2);
    }

    @Override
    public float lineHeight() {
        return floatAt(3);
    }

    @Override
    public TextAlign textAlign() {
        // Unlike the shifted enums below, textAlign goes to forNumber as stored, and an absent
        // slot gives forNumber(0).
        return TextAlign.forNumber(intAt(4, 0));
    }

    @Override
    public int maxLines() {
        return intAt(5, 0);
    }

    @Override
    public int wrapMode() {
        // Stored 0-based and returned 1-based, so a stored 2 reads as 3 and an omitted slot reads
        // as 1.
        return intAt(6, 0) + 1;
    }

    @Override
    public FeatureSet features() {
        // Returns null when slot 7 is absent.
        return tableAt(7, new FlatFeatureList());
    }

    @Override
    public float letterSpacing() {
        return floatAt(8);
    }

    @Override
    public int minLines() {
        return intAt(9, 0);
    }

    @Override
    public int breakStrategy() {
        return intAt(10, 0) + 1;
    }

    @Override
    public boolean includePadding() {
        // booleanAt reads one byte, and any nonzero byte is true.
        return booleanAt(11, false);
    }

    @Override
    public int hyphenation() {
        return intAt(12, 0) + 1;
    }

    @Override
    public int justification() {
        return intAt(13, 0) + 1;
    }

    @Override
    public boolean hasFontFamily() {
        return has(14);
    }

    @Override
    public String fontFamily() {
        return stringAt(14);
    }

    @Override
    public long indent() {
        // indent is the one 8-byte field; createParagraph writes it with addLong, default 0.
        return longAt(15);
    }

    @Override
    public float firstLineIndent() {
        return floatAt(16);
    }

    @Override
    public boolean hasLayout() {
        return has(17);
    }

    @Override
    public ParagraphLayout layout() {
        return tableAt(17, new FlatLayout());
    }

    @Override
    public byte[] toBytes() {
        throw new UnsupportedOperationException("A flat paragraph has no message bytes");
    }
}
