/*
 * Read-only view of an attributed string: each optional scalar has a has-check paired with its
 * getter, and each repeated part is read by a count plus an indexed getter.
 */
package unnamed;

/** A text with spans, paragraphs, styled ranges, runs and decorators; enum numbers are 1-based. */
public interface AttributedString {
    boolean hasContent();
    String content();
    boolean hasTextSize();
    float textSize();
    boolean hasAlignment();
    int alignment();
    boolean hasDirection();
    int direction();
    boolean hasOverflow();
    int overflow();
    boolean hasTruncate();
    boolean truncate();
    boolean hasScaledValue();
    ScaledValue scaledValue();
    int spanCount();
    /**
     * Indexes run from 0 to spanCount() minus one; paragraphs, ranges, runs and decorators pair
     * with their counts the same way.
     */
    TextSpan span(int i);
    int paragraphCount();
    Paragraph paragraph(int i);
    int rangeCount();
    StyledRange range(int i);
    int runCount();
    TextRun run(int i);
    int decoratorCount();
    DecoratorEntry decoratorEntry(int i);
}
