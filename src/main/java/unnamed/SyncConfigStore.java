/*
 * The volatile field lets a config swapped on one thread be seen by readers on any thread.
 */
package unnamed;

/** Holds the sync config. */
public class SyncConfigStore {
    public volatile SyncConfig config;

    public SyncConfigStore(SyncConfig config) {
        this.config = config;
    }

    public SyncConfig read(boolean refresh) {
        return this.config;
    }
}
