package unnamed;

/** Provides an injected value. */
public interface InjectedProvider {
    Object get();
}
