package unnamed;

/** Holds a data store variant (a WarmableDataStore when it can be warmed). */
public final class DataStoreHolder {
    public final Object variant;

    public DataStoreHolder(Object variant) {
        this.variant = variant;
    }
}
