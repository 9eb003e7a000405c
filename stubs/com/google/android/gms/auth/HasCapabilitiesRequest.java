// Stand-in for the auth library's capabilities request: the account, the capabilities, extra options.
package com.google.android.gms.auth;

import android.accounts.Account;
import android.os.Bundle;

public final class HasCapabilitiesRequest {
    public final Account account;
    public final String[] capabilities;
    public Bundle options;

    public HasCapabilitiesRequest(Account account, String[] capabilities, Bundle options) {
        this.account = account;
        this.capabilities = capabilities;
        this.options = options;
    }
}
