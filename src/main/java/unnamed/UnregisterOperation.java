/*
 * Carries only an int kind chosen by the caller; nothing here acts on it.
 */
package unnamed;

/** Unregisters a listener. */
public class UnregisterOperation {
    public final int kind;

    public UnregisterOperation(int kind) {
        this.kind = kind;
    }
}
