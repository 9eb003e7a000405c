package unnamed;

/** A paragraph of the text and its layout settings; int enums are 1-based. */
public interface Paragraph {
    int start();
    boolean hasEnd();
    int end();
    boolean hasLocale();
    String locale();
    float lineHeight();
    TextAlign textAlign();
    int maxLines();
    int minLines();
    int wrapMode();
    int breakStrategy();
    int hyphenation();
    int justification();
    FeatureSet features();
    float letterSpacing();
    boolean includePadding();
    boolean hasFontFamily();
    String fontFamily();
    long indent();
    float firstLineIndent();
    boolean hasLayout();
    ParagraphLayout layout();
    byte[] toBytes();
}
