/*
 * Bundles what an account sync needs: the config store, a listener registration, a client, a
 * scheduled executor, and a SyncStore it creates itself.
 */
package unnamed;

/** What an account sync runs with. */
public class SyncEnvironment {
    public final SyncConfigStore configStore;
    public final ListenerRegistration registration;
    /**
     * Each environment owns its own store, and StoreLocator reaches it through this field.
     */
    public final SyncStore store = new SyncStore();
    private final ClientWrapper client;
    private final ScheduledTaskExecutor executor;

    public SyncEnvironment(SyncConfigStore configStore, ClientWrapper client, ScheduledTaskExecutor executor, ListenerRegistration registration) {
        this.configStore = configStore;
        this.client = client;
        this.executor = executor;
        this.registration = registration;
    }

    public ClientWrapper client() {
        return this.client;
    }

    public ScheduledTaskExecutor executor() {
        return this.executor;
    }
}
