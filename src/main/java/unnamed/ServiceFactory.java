package unnamed;

/** Creates the managed service. */
public interface ServiceFactory {
    ManagedService create();
}
