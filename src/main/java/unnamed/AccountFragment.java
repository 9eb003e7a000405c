package unnamed;

import android.accounts.Account;

/** Sets up the named account for its host activity; with no such account, runPending closes the host. */
public class AccountFragment implements PendingWork {
    public final String accountName;
    public final AccountsLoader accountsLoader;
    public final HostActivity hostActivity;
    public Account account;
    public String accountLabel;
    public boolean ready;

    public AccountFragment(String accountName, AccountsLoader accountsLoader, HostActivity hostActivity) {
        this.accountName = accountName;
        this.accountsLoader = accountsLoader;
        this.hostActivity = hostActivity;
    }

    public HostActivity getHostActivity() {
        return this.hostActivity;
    }

    @Override
    public void runPending() {
        this.hostActivity.finish();
    }
}
