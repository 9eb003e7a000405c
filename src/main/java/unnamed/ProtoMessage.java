/*
 * Narrows createBuilder and toBuilder to ProtoBuilder by casting what MessageBase returns. The
 * casts succeed only when that builder is a ProtoBuilder, such as the one newBuilder makes here.
 */
package unnamed;

/** A lite message whose builder is a ProtoBuilder. */
public abstract class ProtoMessage extends MessageBase {

    @Override
    public ProtoBuilder createBuilder() {
        return (ProtoBuilder) super.createBuilder();
    }

    @Override
    public ProtoBuilder toBuilder() {
        return (ProtoBuilder) super.toBuilder();
    }

    @Override
    protected MessageBuilder newBuilder() {
        return new ProtoBuilder();
    }
}
