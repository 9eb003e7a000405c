package unnamed;

/** Traffic of one direction, sent as it is given. */
public final class NetworkStats extends ProtoMessage {
    public static final NetworkStats DEFAULT_INSTANCE = new NetworkStats();
}
