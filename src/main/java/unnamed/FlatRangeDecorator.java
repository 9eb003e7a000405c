/*
 * Reads a range decorator table; each getter reads one slot and gives 0 when it is absent.
 * getExtension reads a feature's nested bytes through this view.
 */
package unnamed;

/** Flat range decorator: 0 start, 1 end, 2 colour, 3 radius, 4 to 7 padding start, top, end, bottom. */
public final class FlatRangeDecorator extends FlatTable implements RangeDecorator {
    @Override
    public int start() {
        return intAt(0, 0);
    }

    @Override
    public int end() {
        // end is read as 8 bytes and narrowed to int, which keeps the low 32 bits.
        return (int) longAt(1);
    }

    @Override
    public long color() {
        // The colour is read as a 4-byte int and widened to long, so a negative int stays
        // negative.
        return intAt(2, 0);
    }

    @Override
    public float radius() {
        return floatAt(3);
    }

    @Override
    public float paddingStart() {
        return floatAt(4);
    }

    @Override
    public float paddingTop() {
        return floatAt(5);
    }

    @Override
    public float paddingEnd() {
        return floatAt(6);
    }

    @Override
    public float paddingBottom() {
        return floatAt(7);
    }

    @Override
    public byte[] toBytes() {
        throw new UnsupportedOperationException("A flat decorator has no message bytes");
    }
}
