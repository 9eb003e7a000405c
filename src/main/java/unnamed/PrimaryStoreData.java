package unnamed;

/** The flag store's primary part. */
public class PrimaryStoreData extends MessageBase {
    public static final PrimaryStoreData DEFAULT_INSTANCE = new PrimaryStoreData();
}
