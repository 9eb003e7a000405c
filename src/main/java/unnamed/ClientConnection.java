package unnamed;

import java.util.HashMap;
import java.util.Map;

/** A connected client: its subscriptions, a list of SubscriptionEntry per media id. */
public class ClientConnection {
    public final Map subscriptions = new HashMap();
}
