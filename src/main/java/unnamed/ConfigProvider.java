/*
 * Returns the ConfigSnapshot given to the constructor; no method here replaces it, and the field
 * is volatile so readers on any thread see that reference.
 */
package unnamed;

/** Hands out the current configuration. */
public final class ConfigProvider {
    private volatile ConfigSnapshot config;

    public ConfigProvider(ConfigSnapshot config) {
        this.config = config;
    }

    public ConfigSnapshot config() {
        return this.config;
    }
}
