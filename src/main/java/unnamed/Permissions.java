package unnamed;

import android.content.Context;
import android.content.pm.PackageManager;

/** Permission checks: 1 when the permission is granted, 0 when it is not. */
public final class Permissions {
    private Permissions() {
    }

    public static int check(Context context, String permission) {
        return context.checkSelfPermission(permission) == PackageManager.PERMISSION_GRANTED ? 1 : 0;
    }
}
