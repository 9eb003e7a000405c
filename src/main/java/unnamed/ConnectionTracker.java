package unnamed;

import java.util.LinkedHashSet;
import java.util.Set;

/** Counts active connections; listeners hear when none is left. */
public class ConnectionTracker {
    public ConnectionState state;
    public int activeCount;
    public boolean idle;
    public final Set listeners = new LinkedHashSet();
    public Runnable idleCheck;

    /** Drops the pending idle check. */
    public void cleanup() {
        this.idleCheck = null;
    }
}
