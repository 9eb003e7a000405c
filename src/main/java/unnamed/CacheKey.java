package unnamed;

/** Key of a cached value, with its defaults (null for none). */
public final class CacheKey {
    public final CacheDefaults defaults;

    public CacheKey(CacheDefaults defaults) {
        this.defaults = defaults;
    }
}
