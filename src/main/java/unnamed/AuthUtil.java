/*
 * Answers account queries straight from the device's AccountManager and stamps the calling
 * package's name into request bundles under clientPackageName; runWithService runs the given call
 * with the context and returns its result.
 */
package unnamed;

import android.accounts.Account;
import android.accounts.AccountManager;
import android.content.Context;
import android.os.Bundle;

import java.util.ArrayList;
import java.util.List;

/** Account queries of the auth calls, answered from the device's AccountManager. */
public final class AuthUtil {
    public static final String[] KNOWN_TYPES = {"com.google"};
    public static final String CAPABILITIES_SERVICE = "auth.capabilities";

    private AuthUtil() {
    }

    public static void addClientInfo(Context context, Bundle bundle) {
        bundle.putString("clientPackageName", context.getPackageName());
    }

    public static Object runWithService(Context context, String service, HasCapabilitiesCall call) {
        return call.run(context);
    }

    public static Account[] getAccounts(Context context) {
        return AccountManager.get(context).getAccounts();
    }

    /**
     * Collects accounts type by type in the order given, so an account is listed once for each
     * matching type and a repeated type repeats its accounts; an empty types array gives an empty
     * array.
     */
    public static Account[] getAccountsByType(Context context, String[] types) {
        List accounts = new ArrayList();
        for (String type : types) {
            for (Account account : AccountManager.get(context).getAccountsByType(type)) {
                accounts.add(account);
            }
        }
        return (Account[]) accounts.toArray(new Account[0]);
    }
}
