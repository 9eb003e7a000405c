/*
 * Used as a map key by identity, because equals and hashCode are not overridden.
 */
package unnamed;

/** Names an extension. */
public class ExtensionKey {
    public final String name;

    public ExtensionKey(String name) {
        this.name = name;
    }
}
