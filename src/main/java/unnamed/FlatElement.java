package unnamed;

/** The node table a flat run stands for. */
public final class FlatElement implements RunElement {
    public final FlatTable table;

    public FlatElement(FlatTable table) {
        this.table = table;
    }

    @Override
    public byte[] toBytes() {
        throw new UnsupportedOperationException("A flat element has no message bytes");
    }
}
