package unnamed;

import java.util.Collection;
import java.util.concurrent.CopyOnWriteArrayList;

/** Callbacks (ValueCallback) of a shared value; -1 means no value yet. publish tells each of them. */
public final class PendingCallbacks {
    public static final Collection pending = new CopyOnWriteArrayList();
    public static int currentValue = -1;

    private PendingCallbacks() {
    }

    public static void publish(int value) {
        currentValue = value;
        for (Object callback : pending) {
            ((ValueCallback) callback).onValue(value);
        }
    }
}
