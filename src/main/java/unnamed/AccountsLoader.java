/*
 * Fetches the device's accounts off the calling thread: loadAccounts submits an AccountManager
 * lookup to the given executor and returns a Future that yields the Account array.
 */
package unnamed;

import android.accounts.AccountManager;
import android.content.Context;

import java.util.concurrent.Executor;
import java.util.concurrent.Future;

/** Loads the device's accounts (Account[]) on an executor. */
public class AccountsLoader {
    private final Context context;
    private final Executor executor;

    public AccountsLoader(Context context, Executor executor) {
        this.context = context;
        this.executor = executor;
    }

    public Future loadAccounts() {
        // AccountManager is fetched when the task runs, not at submission.
        return FutureUtils.submit(() -> AccountManager.get(this.context).getAccounts(), this.executor);
    }
}
