package unnamed;

/** Measured layout of a paragraph. */
public interface ParagraphLayout {
    boolean hasOffsets();
    LayoutOffsets offsets();
    boolean hasBounds();
    LayoutBounds bounds();
    boolean hasOffsetPairs();
    OffsetPairs offsetPairs();
}
