// Stand-in for the notification library's account representation: an account type and name.
package com.google.android.libraries.notifications.platform.registration;

public final class AccountRepresentation {
    public final String type;
    public final String name;

    public AccountRepresentation(String type, String name) {
        this.type = type;
        this.name = name;
    }
}
