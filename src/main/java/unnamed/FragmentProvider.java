package unnamed;

/** Provides a fragment. */
public interface FragmentProvider {
    Object get();
}
