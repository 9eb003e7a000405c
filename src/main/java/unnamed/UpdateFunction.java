/*
 * Produces a new HashMap from the given data with client_id and session_id overwritten by the
 * stored ids, leaving the input map unchanged.
 */
package unnamed;

import java.util.HashMap;
import java.util.Map;

/** Kind 14: the store's data with the client and session ids set. */
public class UpdateFunction {
    public final String clientId;
    public final String sessionId;
    public final int kind;

    public UpdateFunction(String clientId, String sessionId, int kind) {
        this.clientId = clientId;
        this.sessionId = sessionId;
        this.kind = kind;
    }

    /**
     * The data must be a Map: anything else fails the cast, and a null fails the HashMap copy.
     */
    public Object apply(Object data) {
        Map updated = new HashMap((Map) data);
        updated.put("client_id", this.clientId);
        updated.put("session_id", this.sessionId);
        return updated;
    }
}
