/*
 * Holds one registration's key, listener handle and int kind, all fixed at construction.
 * RegistrationBuilder.build requires its register operation to be set.
 */
package unnamed;

/** Registers a listener under a key. */
public class RegisterOperation {
    public final String key;
    public final ListenerHandle listener;
    public final int kind;

    public RegisterOperation(String key, ListenerHandle listener, int kind) {
        this.key = key;
        this.listener = listener;
        this.kind = kind;
    }
}
