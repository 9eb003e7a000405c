package unnamed;

/** A sync request message: identifier (bit 2), name (bit 1), client id (bit 4). */
public class SyncRequestProto extends ProtoMessage {
    public static final SyncRequestProto DEFAULT_INSTANCE = new SyncRequestProto();
    public int bitField;
    public RequestIdentifier identifier;
    public String name = "";
    public String clientId = "";
}
