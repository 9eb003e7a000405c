package unnamed;

/** The flag store's secondary part. */
public class SecondaryStoreData extends MessageBase {
    public static final SecondaryStoreData DEFAULT_INSTANCE = new SecondaryStoreData();
}
