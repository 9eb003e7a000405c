/*
 * Stores a range decorator's start, end, colour, corner radius and four paddings as a message. The
 * RangeDecorator getters return them unchanged. There are no has-methods, so bitField is never
 * read here, and on a fresh instance every getter returns 0.
 */
package unnamed;

/** Message form of a range decorator: start 1, end 2, colour 4, radius 8, paddings 16 to 128. */
public final class RangeDecoratorProto extends ProtoMessage implements RangeDecorator {
    public static final RangeDecoratorProto DEFAULT_INSTANCE = new RangeDecoratorProto();
    /**
     * Presence mask: 1 start, 2 end, 4 colour, 8 radius, and 16 to 128 for the four paddings.
     */
    public int bitField;
    public int start;
    public int end;
    public long color;
    public float radius;
    public float paddingStart;
    public float paddingTop;
    public float paddingEnd;
    public float paddingBottom;

    @Override
    public int start() {
        return this.start;
    }

    @Override
    public int end() {
        return this.end;
    }

    @Override
    public long color() {
        return this.color;
    }

    @Override
    public float radius() {
        return this.radius;
    }

    @Override
    public float paddingStart() {
        return this.paddingStart;
    }

    @Override
    public float paddingTop() {
        return this.paddingTop;
    }

    @Override
    public float paddingEnd() {
        return this.paddingEnd;
    }

    @Override
    public float paddingBottom() {
        return this.paddingBottom;
    }

    @Override
    public byte[] toBytes() {
        // Returns the message's own serialized bytes.
        return toByteArray();
    }
}
