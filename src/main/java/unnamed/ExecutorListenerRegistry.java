package unnamed;

import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.Executor;

/** Keeps one listener per key, with the executor it is to be called on. */
public class ExecutorListenerRegistry {
    public final Map<ListenerKey, StateListener> listeners = new HashMap<>();
    public final Map<ListenerKey, Executor> executors = new HashMap<>();

    public synchronized void addListener(ListenerKey key, Executor executor, StateListener listener) {
        this.listeners.put(key, listener);
        this.executors.put(key, executor);
    }
}
