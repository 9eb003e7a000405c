package unnamed;

/** Keyed offsets of a layout. */
public interface OffsetPairs {
    int keyCount();
    int valueCount();
    long key(int i);
    long value(int i);
}
