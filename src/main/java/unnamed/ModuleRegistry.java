package unnamed;

/** The registered modules, by key. */
public final class ModuleRegistry {
    public static final KeyedMap MODULES = new KeyedMap();

    private ModuleRegistry() {
    }
}
