/*
 * Holds a paragraph's fields as a message and exposes them through the Paragraph interface. The
 * has-methods for end, locale, font family and layout each test one bit of bitField. The other
 * getters return the stored field unchanged, except the four int enums, which are shifted up by
 * one. toBytes returns the message's own serialized form.
 */
package unnamed;

/**
 * Message form of a paragraph: start 1, end 2, locale 4, font family 8, layout 16; int enums hold
 * the 0-based number.
 */
public final class ParagraphProto extends ExtendableProto implements Paragraph {
    public static final ParagraphProto DEFAULT_INSTANCE = new ParagraphProto();
    /**
     * Presence mask: 2 end, 4 locale, 8 font family, 16 layout. Bit 1 belongs to start, which has
     * no has-method here.
     */
    public int bitField;
    public int start;
    public int end;
    public String locale = "";
    public float lineHeight;
    public int textAlign;
    public int maxLines;
    public int minLines;
    public int wrapMode;
    public int breakStrategy;
    public int hyphenation;
    public int justification;
    public DecoratorProto features;
    public float letterSpacing;
    public boolean includePadding;
    public String fontFamily = "";
    public long indent;
    public float firstLineIndent;
    public LayoutProto layout;

    @Override
    public boolean hasEnd() {
        return (this.bitField & 2) != 0;
    }

    @Override
    public boolean hasLocale() {
        return (this.bitField & 4) != 0;
    }

    @Override
    public boolean hasFontFamily() {
        return (this.bitField & 8) != 0;
    }

    @Override
    public boolean hasLayout() {
        return (this.bitField & 16) != 0;
    }

    @Override
    public int start() {
        return this.start;
    }

    @Override
    public int end() {
        return this.end;
    }

    @Override
    public String locale() {
        return this.locale;
    }

    @Override
    public float lineHeight() {
        return this.lineHeight;
    }

    @Override
    public TextAlign textAlign() {
        // forNumber gets the raw stored number, without the +1 that the getters below add.
        return TextAlign.forNumber(this.textAlign);
    }

    @Override
    public int maxLines() {
        return this.maxLines;
    }

    @Override
    public int minLines() {
        return this.minLines;
    }

    @Override
    public int wrapMode() {
        // Stored numbers are 0-based, but callers get them 1-based: a stored 0 comes back as 1 and
        // a stored 2 as 3. breakStrategy, hyphenation and justification use the same shift.
        return this.wrapMode + 1;
    }

    @Override
    public int breakStrategy() {
        return this.breakStrategy + 1;
    }

    @Override
    public int hyphenation() {
        return this.hyphenation + 1;
    }

    @Override
    public int justification() {
        return this.justification + 1;
    }

    @Override
    public FeatureSet features() {
        // The stored DecoratorProto is handed out as a FeatureSet. A fresh instance holds null
        // here.
        return this.features;
    }

    @Override
    public float letterSpacing() {
        return this.letterSpacing;
    }

    @Override
    public boolean includePadding() {
        return this.includePadding;
    }

    @Override
    public String fontFamily() {
        return this.fontFamily;
    }

    @Override
    public long indent() {
        return this.indent;
    }

    @Override
    public float firstLineIndent() {
        return this.firstLineIndent;
    }

    @Override
    public ParagraphLayout layout() {
        // The stored LayoutProto is returned as a ParagraphLayout. A fresh instance, such as
        // DEFAULT_INSTANCE, holds null, so check hasLayout first.
        return this.layout;
    }

    @Override
    public byte[] toBytes() {
        return toByteArray();
    }
}
