package unnamed;

/** One subscription of a client, told apart by its token. */
public class SubscriptionEntry {
    public final Object token;

    public SubscriptionEntry(Object token) {
        this.token = token;
    }
}
