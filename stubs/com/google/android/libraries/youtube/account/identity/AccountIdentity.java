// Stand-in for the account identity of the sign-in library: an unnamed.Identity for one account name.
package com.google.android.libraries.youtube.account.identity;

import unnamed.Identity;

public class AccountIdentity implements Identity {
    private final String name;

    public AccountIdentity(String name) {
        this.name = name;
    }

    /** The account name. */
    public String getAccountName() {
        return this.name;
    }

    @Override
    public String key() {
        return this.name;
    }
}
