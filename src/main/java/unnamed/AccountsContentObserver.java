/*
 * Watches content changes with no Handler, since ContentObserver gets null.
 */
package unnamed;

import android.database.ContentObserver;

/** Observes the accounts content. */
public class AccountsContentObserver extends ContentObserver {
    public AccountsContentObserver() {
        super(null);
    }
}
