package unnamed;

import android.net.Uri;

/** The flag store's files and the data last written to them; each file has its lock. */
public class FlagDataStore {
    public static final Object PRIMARY_LOCK = new Object();
    public static final Object SECONDARY_LOCK = new Object();
    public final InstanceProvider storageSupplier;
    public final Uri primaryUri;
    public final Uri secondaryUri;
    public volatile PrimaryStoreData primaryData;
    public volatile SecondaryStoreData secondaryData;

    public FlagDataStore(InstanceProvider storageSupplier, Uri primaryUri, Uri secondaryUri) {
        this.storageSupplier = storageSupplier;
        this.primaryUri = primaryUri;
        this.secondaryUri = secondaryUri;
    }
}
