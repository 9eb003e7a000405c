/*
 * Reads a span table. start and end default to 0, and the features and link are nested tables that
 * read as null when absent.
 */
package unnamed;

/** Flat span; the flat form always writes the end. */
public final class FlatTextSpan extends FlatTable implements TextSpan {
    @Override
    public int start() {
        return intAt(0, 0);
    }

    @Override
    public boolean hasEnd() {
        // Always true: an end of 0 that the builder left out still reads back as 0.
        return true;
    }

    @Override
    public int end() {
        return intAt(1, 0);
    }

    @Override
    public boolean hasStartFeatures() {
        return has(2);
    }

    @Override
    public FeatureSet startFeatures() {
        // A single feature table acts as the whole feature set, so it carries at most one id.
        return tableAt(2, new FlatTable());
    }

    @Override
    public boolean hasEndFeatures() {
        return has(3);
    }

    @Override
    public FeatureSet endFeatures() {
        return tableAt(3, new FlatTable());
    }

    @Override
    public boolean hasLink() {
        return has(4);
    }

    @Override
    public TextLink link() {
        return tableAt(4, new FlatLink());
    }

    @Override
    public byte[] toBytes() {
        throw new UnsupportedOperationException("A flat span has no message bytes");
    }
}
