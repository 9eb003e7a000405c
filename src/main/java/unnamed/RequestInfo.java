package unnamed;

/** The account a sync is for (a String name, or null). */
public class RequestInfo {
    public final Object accountName;

    public RequestInfo(Object accountName) {
        this.accountName = accountName;
    }

    public RequestIdentifier toIdentifier() {
        return new RequestIdentifier(this.accountName);
    }
}
