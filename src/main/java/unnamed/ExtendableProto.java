/*
 * Base message that keeps extension values in an insertion-ordered map keyed by extension number.
 * copy gives the new message its own map, so adding or removing extensions on one message does not
 * affect the other. The builder methods narrow their results to ExtendableMessageBuilder, which is
 * what newBuilder creates.
 */
package unnamed;

import java.util.LinkedHashMap;
import java.util.Map;

/** A message that carries extensions, keyed by extension number. */
public abstract class ExtendableProto extends ProtoMessage {
    public Map extensions = new LinkedHashMap();

    @Override
    public MessageBase copy() {
        ExtendableProto message = (ExtendableProto) super.copy();
        // The copy is shallow: the extension values themselves are still shared by both messages.
        message.extensions = new LinkedHashMap(this.extensions);
        return message;
    }

    @Override
    protected MessageBuilder newBuilder() {
        return new ExtendableMessageBuilder();
    }

    @Override
    public ExtendableMessageBuilder createBuilder() {
        return (ExtendableMessageBuilder) super.createBuilder();
    }

    @Override
    public ExtendableMessageBuilder toBuilder() {
        return (ExtendableMessageBuilder) super.toBuilder();
    }

    public boolean hasExtension(Object extension) {
        // The lookup is by number, so two extension objects with the same number read the same
        // entry.
        return this.extensions.containsKey(((ProtoExtension) extension).number);
    }

    public Object getExtension(Object extension) {
        return this.extensions.get(((ProtoExtension) extension).number);
    }
}
