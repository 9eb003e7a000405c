/*
 * Returns the identity's own key; a null identity throws NullPointerException.
 */
package unnamed;

/** Keys of identities. */
public final class IdentityKeys {
    private IdentityKeys() {
    }

    public static String keyOf(Identity identity) {
        return identity.key();
    }
}
