package unnamed;

/** A status message: its code (bit 1). */
public class StatusMessage extends MessageBase {
    public static final StatusMessage DEFAULT_INSTANCE = new StatusMessage();
    public int bitField0_;
    public StatusCodes statusCode;
}
