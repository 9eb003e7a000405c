package unnamed;

/** Keeps the app dialog that was shown last. */
public final class Dialogs {
    public static volatile AppDialog shown;

    private Dialogs() {
    }

    public static void onShown(AppDialog dialog) {
        shown = dialog;
    }
}
