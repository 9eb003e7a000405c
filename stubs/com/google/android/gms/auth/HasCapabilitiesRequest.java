// Stand-in for the auth library's capabilities request: the account, the capabilities, extra options.
package com.google.android.gms.auth;

import android.accounts.Account;
import android.os.Bundle;

public final class HasCapabilitiesRequest {
    public final Account a;
    public final String[] b;
    public Bundle c;

    public HasCapabilitiesRequest(Account account, String[] capabilities, Bundle options) {
        this.a = account;
        this.b = capabilities;
        this.c = options;
    }
}
