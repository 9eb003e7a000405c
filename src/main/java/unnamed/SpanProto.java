/*
 * Exposes the message fields through the TextSpan interface; each has-method tests one presence
 * bit of bitField, and toBytes serializes the whole message.
 */
package unnamed;

/** Message form of a span: start 1, end 2, start features 4, end features 8, link 16. */
public final class SpanProto extends ExtendableProto implements TextSpan {
    public static final SpanProto DEFAULT_INSTANCE = new SpanProto();
    public int bitField;
    public int start;
    public int end;
    /**
     * These DecoratorProto fields are returned as FeatureSet by the accessors below.
     */
    public DecoratorProto startFeatures;
    public DecoratorProto endFeatures;
    public LinkProto link;

    @Override
    public int start() {
        return this.start;
    }

    @Override
    public boolean hasEnd() {
        // For example, bitField 6 (2 | 4) makes hasEnd and hasStartFeatures true, while
        // hasEndFeatures and hasLink are false.
        return (this.bitField & 2) != 0;
    }

    @Override
    public int end() {
        // Returns the field whether or not bit 2 is set, so an unset end reads as 0.
        return this.end;
    }

    @Override
    public boolean hasStartFeatures() {
        return (this.bitField & 4) != 0;
    }

    @Override
    public FeatureSet startFeatures() {
        return this.startFeatures;
    }

    @Override
    public boolean hasEndFeatures() {
        return (this.bitField & 8) != 0;
    }

    @Override
    public FeatureSet endFeatures() {
        return this.endFeatures;
    }

    @Override
    public boolean hasLink() {
        return (this.bitField & 16) != 0;
    }

    @Override
    public TextLink link() {
        return this.link;
    }

    /**
     * Delegates to the inherited toByteArray.
     */
    @Override
    public byte[] toBytes() {
        return toByteArray();
    }
}
