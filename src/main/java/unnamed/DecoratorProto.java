package unnamed;

import java.nio.ByteBuffer;

/** Message form of a decorator: its features are its extensions, by number, each value as message bytes. */
public final class DecoratorProto extends ExtendableProto implements TextDecorator {
    public static final DecoratorProto DEFAULT_INSTANCE = new DecoratorProto();

    @Override
    public int[] featureIds() {
        return this.extensions.keySet().stream().mapToInt(new IntMapper(11)).toArray();
    }

    @Override
    public FrozenList values(int id) {
        Object value = this.extensions.get(id);
        if (value == null) {
            return EmptyFrozenList.EMPTY;
        }
        return FrozenList.of(ByteBuffer.wrap(((MessageBase) value).toByteArray()));
    }
}
