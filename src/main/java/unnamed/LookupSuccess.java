package unnamed;

/** A lookup that ran; the account may be absent. */
public final class LookupSuccess extends LookupResult {
    public final Maybe account;

    public LookupSuccess(Maybe account) {
        this.account = account;
    }
}
