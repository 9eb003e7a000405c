package unnamed;

/** A range of the text with a style. */
public interface StyledRange {
    int start();
    int end();
    boolean hasStyle();
    RangeStyle style();
    byte[] toBytes();
}
