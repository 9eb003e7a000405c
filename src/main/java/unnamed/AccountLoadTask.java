/*
 * Guava AsyncCallable whose call delegates to service.loadAccounts and returns that future
 * unchanged.
 */
package unnamed;

import com.google.common.util.concurrent.AsyncCallable;
import com.google.common.util.concurrent.ListenableFuture;

/** Loads the accounts of an AccountService (kind 18). */
public final class AccountLoadTask implements AsyncCallable {
    private final AccountService service;
    private final int kind;

    public AccountLoadTask(AccountService service, int kind) {
        this.service = service;
        this.kind = kind;
    }

    @Override
    public ListenableFuture call() {
        // Each call asks the service again, so the returned future depends on the service alone.
        return this.service.loadAccounts();
    }
}
