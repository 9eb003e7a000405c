package unnamed;

/** A response that may carry a payload (bit 1). */
public class PayloadResponse extends MessageBase {
    public static final PayloadResponse DEFAULT_INSTANCE = new PayloadResponse();
    public int bitField0_;
    public PayloadMessage payload;
}
