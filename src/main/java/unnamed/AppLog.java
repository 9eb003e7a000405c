package unnamed;

/** Logs the app's errors. */
public final class AppLog {
    private AppLog() {
    }

    public static void error(String message) {
        android.util.Log.e("AppLog", message);
    }
}
