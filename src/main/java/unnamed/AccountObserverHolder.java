/*
 * Holds two untyped fields, source and handler, whose meaning depends on the constructor used.
 * Built with an Executor, it keeps a set of futures: track adds each new future and drops it when
 * done, and closeAll marks the holder closed and returns one future over all of them. Built with a
 * Context, it pairs the context with a content observer that the static reset unregisters from the
 * shared instance. The account constructor keeps an AccountManager and a listener and may start an
 * account load.
 */
package unnamed;

import android.accounts.AccountManager;
import android.accounts.OnAccountsUpdateListener;
import android.content.Context;
import android.database.ContentObserver;

import com.google.common.util.concurrent.ListenableFuture;

import java.util.HashSet;
import java.util.concurrent.Executor;

public final class AccountObserverHolder {
    public static AccountObserverHolder instance;
    public boolean closed;
    public final Object handler;
    public final Object source;

    public AccountObserverHolder() {
        this.closed = false;
        this.source = null;
        this.handler = null;
    }

    public AccountObserverHolder(Executor executor) {
        this.handler = executor;
        this.source = new HashSet<>();
    }

    public AccountObserverHolder(SourceModule sourceModule, HandlerModule handlerModule) {
        this.source = sourceModule;
        this.handler = handlerModule;
    }

    public AccountObserverHolder(Context context) {
        this.closed = false;
        this.source = context;
        this.handler = new AccountsContentObserver();
    }

    public AccountObserverHolder(Context context, AccountService accountService, OnAccountsUpdateListener onAccountsUpdateListener) {
        this.closed = false;
        this.handler = onAccountsUpdateListener;
        this.source = AccountManager.get(context.getApplicationContext());
        // The load is submitted only when the permission check returns a nonzero result, and any
        // failure goes to a logging callback run through DirectExecutor.
        if (Permissions.check(context, "android.permission.GET_ACCOUNTS") != 0) {
            FutureUtils.addCallback(FutureUtils.submitAsync(new AccountLoadTask(accountService, 18), ((AccountServiceImpl) accountService).executor), new FailureLogger(7), DirectExecutor.INSTANCE);
        }
    }

    public final synchronized ListenableFuture closeAll() {
        // Setting closed first makes every later track call return a cancelled future rather than
        // add to the set, which is cleared once the combined future has been built from it.
        this.closed = true;
        ListenableFuture future = FutureUtils.whenAllComplete((Iterable) this.source).call(new CompletionCallable(9), (Executor) this.handler);
        ((HashSet) this.source).clear();
        return future;
    }

    static synchronized void reset() {
        AccountObserverHolder current = AccountObserverHolder.instance;
        if (current != null) {
            Object context = current.source;
            // The observer is unregistered only when both fields are set and closed is true, while
            // the shared instance is cleared in every case.
            if (context != null && current.handler != null && current.closed) {
                ((Context) context).getContentResolver().unregisterContentObserver((ContentObserver) AccountObserverHolder.instance.handler);
            }
        }
        AccountObserverHolder.instance = null;
    }

    public final synchronized ListenableFuture track(FutureFactory factory) {
        ListenableFuture future;
        // Works only on a holder built with an Executor, since source is cast to a set and handler
        // to an executor.
        if (this.closed) {
            return FutureUtils.cancelledFuture();
        }
        future = factory.create();
        ((HashSet) this.source).add(future);
        FutureUtils.addCallback(future, new RemoveOnDoneCallback(this, future), (Executor) this.handler);
        return future;
    }

    public final synchronized boolean isClosed() {
        return this.closed;
    }
}
