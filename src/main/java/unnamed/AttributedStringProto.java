/*
 * Stores an attributed string's fields directly, with a bit field marking which optional fields
 * are set and five lists for spans, paragraphs, ranges, runs and decorators, each starting as
 * emptyProtobufList().
 */
package unnamed;

/** Message form of an attributed string; enum fields hold the 0-based number. */
public final class AttributedStringProto extends ProtoMessage {
    public static final AttributedStringProto DEFAULT_INSTANCE = new AttributedStringProto();
    public int bitField;
    public String content = "";
    public float textSize;
    public int alignment;
    public int direction;
    public boolean truncate;
    public int overflow;
    public ScaledValueProto scaledValue;
    public ProtoList spans = emptyProtobufList();
    public ProtoList paragraphs = emptyProtobufList();
    public ProtoList ranges = emptyProtobufList();
    public ProtoList runs = emptyProtobufList();
    public ProtoList decorators = emptyProtobufList();

    /**
     * Call before adding a span: a list that is not modifiable is swapped for a mutable copy, and
     * a list already modifiable is left as it is.
     */
    public void ensureSpansIsMutable() {
        if (!this.spans.isModifiable()) {
            this.spans = mutableCopy(this.spans);
        }
    }
}
