package unnamed;

/** Message form of the element a run stands for. */
public final class ElementProto extends ProtoMessage implements RunElement {
    public static final ElementProto DEFAULT_INSTANCE = new ElementProto();
    public int bitField;
    public String label = "";

    @Override
    public byte[] toBytes() {
        return toByteArray();
    }
}
