/*
 * Splits text at its first colon into the type and the name of an AccountRepresentation.
 */
package unnamed;

import com.google.android.libraries.notifications.platform.registration.AccountRepresentation;

/** Reads an account representation written as "type:name", e.g. "com.google:ann@example.com". */
public final class AccountRepresentations {
    private AccountRepresentations() {
    }

    public static AccountRepresentation parse(String text) {
        int colon = text.indexOf(':');
        // Rejects a missing colon (-1), a leading colon (0) and a trailing colon. For example,
        // "a:b:c" gives type "a" and name "b:c". Null text throws from indexOf.
        if (colon <= 0 || colon == text.length() - 1) {
            throw new IllegalArgumentException("Not an account representation: " + text);
        }
        return new AccountRepresentation(text.substring(0, colon), text.substring(colon + 1));
    }
}
