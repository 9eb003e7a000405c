package unnamed;

/** Outcome of an account lookup. */
public abstract class LookupResult {
}
