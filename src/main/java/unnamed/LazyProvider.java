package unnamed;

/** Provides a value when first asked. */
public interface LazyProvider {
    Object get();
}
