/*
 * Carries the LookupException of a failed account lookup as a LookupResult.
 */
package unnamed;

/** A lookup that failed. */
public final class LookupFailure extends LookupResult {
    public final LookupException error;

    public LookupFailure(LookupException error) {
        this.error = error;
    }
}
