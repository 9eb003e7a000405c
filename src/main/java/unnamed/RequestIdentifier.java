package unnamed;

/** Identifies a sync request by its account. */
public class RequestIdentifier {
    public final Object accountName;

    public RequestIdentifier(Object accountName) {
        this.accountName = accountName;
    }
}
