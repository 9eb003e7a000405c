package unnamed;

/** Supplies a cached value. */
public interface CachedSupplier {
    Object get();
}
