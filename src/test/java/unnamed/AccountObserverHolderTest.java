/*
 * Tests AccountObserverHolder. In tracking form, it holds pending futures in a set until each one
 * finishes. closeAll marks the holder closed and returns a future that completes, with a null
 * value, once every remaining tracked future is done. After closing, track returns a cancelled
 * future and never calls the factory. The static reset clears the shared instance and unregisters
 * the content observer only when that instance is closed. In the account form, the constructor
 * loads accounts only when GET_ACCOUNTS is granted.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.accounts.Account;
import android.accounts.AccountManager;
import android.app.Application;
import android.database.ContentObserver;

import com.google.common.util.concurrent.ListenableFuture;
import com.google.common.util.concurrent.SettableFuture;

import java.util.HashSet;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class AccountObserverHolderTest {

    @Test
    public void closeAllCompletesOnceEveryTrackedFutureIsDone() throws Exception {
        // DirectExecutor runs callbacks inline, so completing a future updates the tracked set
        // before the next line.
        AccountObserverHolder holder = new AccountObserverHolder(DirectExecutor.INSTANCE);
        SettableFuture first = SettableFuture.create();
        SettableFuture second = SettableFuture.create();
        // track returns the factory's own future, not a wrapper.
        assertTrue(holder.track(() -> first) == first);
        holder.track(() -> second);
        first.set("done");
        // A finished future leaves the tracked set.
        assertEquals(1, ((HashSet) holder.source).size());

        // closeAll marks the holder closed at once, but its future waits for the second,
        // still-pending future.
        ListenableFuture all = holder.closeAll();
        assertTrue(holder.isClosed());
        assertFalse(all.isDone());
        // A failed tracked future still counts as done, and the combined future completes with
        // null rather than the error.
        second.setException(new IllegalStateException("failed"));
        assertTrue(all.isDone());
        assertNull(all.get());
    }

    @Test
    public void aClosedHolderReturnsACancelledFutureWithoutCallingTheFactory() {
        AccountObserverHolder holder = new AccountObserverHolder(DirectExecutor.INSTANCE);
        holder.closeAll();
        ListenableFuture future = holder.track(() -> {
            throw new AssertionError("factory called");
        });
        assertTrue(future.isCancelled());
    }

    @Test
    public void resetUnregistersTheObserverOfAClosedInstanceAndClearsIt() {
        Application app = RuntimeEnvironment.getApplication();
        AccountObserverHolder holder = new AccountObserverHolder(app);
        // The holder's handler is a ContentObserver, which the test registers itself so reset has
        // something to unregister.
        ContentObserver observer = (ContentObserver) holder.handler;
        app.getContentResolver().registerContentObserver(android.provider.Settings.System.CONTENT_URI, true, observer);
        AccountObserverHolder.instance = holder;
        holder.closed = true;

        // Because the instance is closed, reset both clears it and unregisters its observer.
        AccountObserverHolder.reset();
        assertNull(AccountObserverHolder.instance);
        assertTrue(shadowOf(app.getContentResolver()).getContentObservers(android.provider.Settings.System.CONTENT_URI).isEmpty());
    }

    @Test
    public void resetLeavesTheObserverOfAnInstanceThatIsNotClosed() {
        Application app = RuntimeEnvironment.getApplication();
        AccountObserverHolder holder = new AccountObserverHolder(app);
        app.getContentResolver().registerContentObserver(android.provider.Settings.System.CONTENT_URI, true, (ContentObserver) holder.handler);
        AccountObserverHolder.instance = holder;

        // An instance that is not closed is cleared, but its observer stays registered.
        AccountObserverHolder.reset();
        assertNull(AccountObserverHolder.instance);
        assertEquals(1, shadowOf(app.getContentResolver()).getContentObservers(android.provider.Settings.System.CONTENT_URI).size());
    }

    @Test
    public void theAccountManagerFormLoadsAccountsOnlyWithThePermission() {
        Application app = RuntimeEnvironment.getApplication();
        AccountManager manager = AccountManager.get(app);
        Account account = new Account("ann@example.com", "com.google");
        shadowOf(manager).addAccount(account);

        AccountServiceImpl denied = new AccountServiceImpl(manager, DirectExecutor.INSTANCE);
        // With GET_ACCOUNTS denied, the constructor loads no accounts into the service.
        shadowOf(app).denyPermissions("android.permission.GET_ACCOUNTS");
        new AccountObserverHolder(app, denied, accounts -> { });
        assertEquals(0, denied.accounts.length);

        AccountServiceImpl granted = new AccountServiceImpl(manager, DirectExecutor.INSTANCE);
        shadowOf(app).grantPermissions("android.permission.GET_ACCOUNTS");
        // With the permission granted, the account is loaded, and in this form source holds the
        // AccountManager instead of a set of futures.
        AccountObserverHolder holder = new AccountObserverHolder(app, granted, accounts -> { });
        assertEquals(manager, holder.source);
        assertEquals(account, granted.accounts[0]);
    }
}
