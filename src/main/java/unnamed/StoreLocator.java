package unnamed;

/** Finds the store of a sync environment. */
public final class StoreLocator {
    private StoreLocator() {
    }

    public static SyncStore storeFor(SyncEnvironment environment) {
        return environment.store;
    }
}
