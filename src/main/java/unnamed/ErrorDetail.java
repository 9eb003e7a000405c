package unnamed;

/** A reported error: its category (bit 2) and codes. */
public final class ErrorDetail extends ProtoMessage {
    public static final ErrorDetail DEFAULT_INSTANCE = new ErrorDetail();
    public int bitField;
    public int category;
    public ProtoList codes = emptyProtobufList();
}
