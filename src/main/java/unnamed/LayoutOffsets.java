package unnamed;

/** Line offsets of a layout. */
public interface LayoutOffsets {
    int count();
    long offsetAt(int i);
}
