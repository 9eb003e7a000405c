/*
 * Pairs a ViewportSize with Android DisplayMetrics; both are set once in the constructor.
 */
package unnamed;

import android.util.DisplayMetrics;

/** The visible part of the timeline. */
public class Viewport {
    public final ViewportSize size;
    public final DisplayMetrics displayMetrics;

    public Viewport(ViewportSize size, DisplayMetrics displayMetrics) {
        this.size = size;
        this.displayMetrics = displayMetrics;
    }
}
