// Stand-in for the Timber logging library (its served package lacks the names called): writes log lines.
package timber.log;

import android.util.Log;

public class Timber {

    private static final String TAG = "Timber";

    public static void a(String message) {
        Log.d(TAG, message);
    }

    public static void u(String message) {
        Log.i(TAG, message);
    }
}
