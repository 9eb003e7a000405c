package unnamed;

/** A coroutine context that an element can be removed from by key. */
public interface CoroutineContextRef {
    Object minusKey(Object key);
}
