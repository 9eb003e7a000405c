/*
 * loadAccounts runs AccountManager.getAccounts on the given executor through FutureUtils.submit
 * and stores the result in accounts. That field starts as an empty array until a load finishes.
 */
package unnamed;

import android.accounts.Account;
import android.accounts.AccountManager;

import com.google.common.util.concurrent.ListenableFuture;

import java.util.concurrent.Executor;

/** Loads the accounts from the AccountManager on its executor and keeps the last load. */
public final class AccountServiceImpl implements AccountService {
    public final Executor executor;
    private final AccountManager manager;
    /**
     * Volatile, so a read on another thread sees the array that the executor last wrote.
     */
    public volatile Account[] accounts = new Account[0];

    public AccountServiceImpl(AccountManager manager, Executor executor) {
        this.manager = manager;
        this.executor = executor;
    }

    @Override
    public ListenableFuture loadAccounts() {
        return FutureUtils.submit(() -> this.accounts = this.manager.getAccounts(), this.executor);
    }
}
