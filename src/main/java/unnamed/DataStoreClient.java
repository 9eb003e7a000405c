package unnamed;

/** Gives access to a data store. */
public final class DataStoreClient {
    private final DataStore store;

    public DataStoreClient(DataStore store) {
        this.store = store;
    }

    public DataStore store() {
        return this.store;
    }
}
