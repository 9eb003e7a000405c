package unnamed;

/** A service created once and shared. */
public interface ManagedService {
}
