/*
 * Looks up the device's accounts through an AccountManager and returns the first whose name
 * matches; findByName reads a fresh list on each call and hands it to the static find.
 */
package unnamed;

import android.accounts.Account;
import android.accounts.AccountManager;

/** The device's accounts, looked up by name. */
public final class AccountStore {
    private final AccountManager manager;

    public AccountStore(AccountManager manager) {
        this.manager = manager;
    }

    public Account[] accounts() {
        return this.manager.getAccounts();
    }

    public Account findByName(String name) {
        return find(name, accounts());
    }

    /**
     * Scans in array order, so the first match wins; no match or an empty array gives null.
     */
    public static Account find(String name, Account[] accounts) {
        for (Account account : accounts) {
            if (account.name.equals(name)) {
                return account;
            }
        }
        return null;
    }
}
