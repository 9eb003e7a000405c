/*
 * Immutable pair of sync flags, both fixed at construction and shared through SyncConfigStore.
 */
package unnamed;

/** How accounts sync. */
public class SyncConfig {
    public final boolean serverSyncEnabled;
    public final boolean includeClientId;

    public SyncConfig(boolean serverSyncEnabled, boolean includeClientId) {
        this.serverSyncEnabled = serverSyncEnabled;
        this.includeClientId = includeClientId;
    }
}
