/*
 * Keeps the Context passed at construction, stored in a field typed as Object.
 */
package unnamed;

/** Holds an application context. */
public final class ContextHolder {
    public final Object context;

    public ContextHolder(android.content.Context context) {
        this.context = context;
    }
}
