package unnamed;

import android.accounts.Account;
import android.accounts.AccountManager;
import android.content.Context;

import com.google.android.gms.auth.HasCapabilitiesRequest;

/**
 * Answers a capabilities request from the device's accounts: CAPABLE when the account is on the
 * device, ACCOUNT_NOT_FOUND otherwise. No capability service runs here.
 */
public final class HasCapabilitiesCall {
    public static final int CAPABLE = 1;
    public static final int ACCOUNT_NOT_FOUND = 4;
    private final HasCapabilitiesRequest request;

    public HasCapabilitiesCall(HasCapabilitiesRequest request) {
        this.request = request;
    }

    Integer run(Context context) {
        for (Account account : AccountManager.get(context).getAccountsByType(this.request.account.type)) {
            if (account.name.equals(this.request.account.name)) {
                return CAPABLE;
            }
        }
        return ACCOUNT_NOT_FOUND;
    }
}
