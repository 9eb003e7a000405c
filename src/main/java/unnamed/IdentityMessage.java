package unnamed;

/** Stored form of an identity: account key (bit 1), data source (bit 256). */
public final class IdentityMessage extends ExtendableProto {
    public static final IdentityMessage DEFAULT_INSTANCE = new IdentityMessage();
    public int bitField;
    public String accountKey = "";
    public String dataSource = "";
}
