package unnamed;

/** Provides a flag's value. */
public interface FlagProvider {
    Object get();
}
