/*
 * A builder for lite messages that adds typed appends for two repeated fields. Each append calls
 * copyOnWrite, casts instance to the concrete message and replaces a frozen list with
 * MessageBase.mutableCopy. Only then does it add, so the frozen list itself is never changed.
 */
package unnamed;

/** Builder of a ProtoMessage. */
public class ProtoBuilder extends MessageBuilder {

    /** Repeated paragraphs of an AttributedStringProto. */
    public void addAllParagraphs(Iterable paragraphs) {
        copyOnWrite();
        AttributedStringProto message = (AttributedStringProto) this.instance;
        if (!message.paragraphs.isModifiable()) {
            message.paragraphs = MessageBase.mutableCopy(message.paragraphs);
        }
        AbstractProto.addAll(paragraphs, message.paragraphs);
    }

    /** Repeated codes of an ErrorDetail. */
    public void addCode(int code) {
        copyOnWrite();
        ErrorDetail message = (ErrorDetail) this.instance;
        if (!message.codes.isModifiable()) {
            message.codes = MessageBase.mutableCopy(message.codes);
        }
        // The int code is boxed when it is added to the list.
        message.codes.add(code);
    }
}
