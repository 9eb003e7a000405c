/*
 * Message that holds one decorator; bit 1 of bitField marks it as present.
 */
package unnamed;

/** Message form of a decorator entry: decorator 1. */
public final class DecoratorEntryProto extends ProtoMessage implements DecoratorEntry {
    public static final DecoratorEntryProto DEFAULT_INSTANCE = new DecoratorEntryProto();
    public int bitField;
    public DecoratorProto decorator;

    @Override
    public boolean hasDecorator() {
        // Only the bit is checked, so a non-null decorator with bit 1 clear still reports as
        // absent.
        return (this.bitField & 1) != 0;
    }

    @Override
    public TextDecorator decorator() {
        // An unset decorator reads as the shared default instance, never as null.
        return this.decorator == null ? DecoratorProto.DEFAULT_INSTANCE : this.decorator;
    }

    @Override
    public byte[] toBytes() {
        return toByteArray();
    }
}
