package unnamed;

/** Flat decorator entry: a one-slot table holding the decorator's feature (or nothing). */
public final class FlatDecoratorEntry extends FlatTable implements DecoratorEntry {
    @Override
    public boolean hasDecorator() {
        return true;
    }

    @Override
    public TextDecorator decorator() {
        FlatTable feature = tableAt(0, new FlatTable());
        return feature != null ? feature : as(new FlatTable());
    }

    @Override
    public byte[] toBytes() {
        throw new UnsupportedOperationException("A flat decorator has no message bytes");
    }
}
