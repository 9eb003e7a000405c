package unnamed;

/** Asks how much of a view is visible, optionally within insets. */
public final class VisibilityRequest {
    public android.graphics.Rect insets;
    public boolean suppressed;

    public boolean isSuppressed() {
        return this.suppressed;
    }
}
