package unnamed;

/** Defaults of a cache key: the default value, present with bit 1. */
public final class CacheDefaults extends ProtoMessage {
    public static final CacheDefaults DEFAULT_INSTANCE = new CacheDefaults();
    public int bitField;
    public CachedValue value;
}
