package unnamed;

import java.util.Collection;
import java.util.concurrent.CopyOnWriteArrayList;

/** Callbacks (ValueCallback) of a shared value; -1 means no value yet. */
public final class PendingCallbacks {
    public static final Collection pending = new CopyOnWriteArrayList();
    public static int currentValue = -1;

    private PendingCallbacks() {
    }
}
