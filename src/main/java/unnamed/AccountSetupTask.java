package unnamed;

import android.accounts.Account;

/** Gives the found account and its label to the fragment, then runs the callback task on the UI thread. */
public class AccountSetupTask implements Runnable {
    private final HostActivity activity;
    private final Account account;
    private final String label;
    private final CallbackRef callbackRef;
    private final CallbackTask callbackTask;

    public AccountSetupTask(HostActivity activity, Account account, String label, CallbackRef callbackRef, CallbackTask callbackTask, AccountsLoader loader) {
        this.activity = activity;
        this.account = account;
        this.label = label;
        this.callbackRef = callbackRef;
        this.callbackTask = callbackTask;
    }

    @Override
    public void run() {
        AccountFragment fragment = (AccountFragment) this.callbackRef.callback;
        fragment.account = this.account;
        fragment.accountLabel = this.label;
        this.activity.runOnUiThread(this.callbackTask);
    }
}
