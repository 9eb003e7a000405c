package unnamed;

import android.graphics.Rect;

/** Visible share of the target and of the display, with the rectangles used, in dp. */
public final class VisibilityResult {
    public final double targetFraction;
    public final double displayFraction;
    public final Rect target;
    public final Rect view;
    public final Rect screen;
    public final Rect display;

    public VisibilityResult(double targetFraction, double displayFraction, Rect target, Rect view, Rect screen, Rect display) {
        this.targetFraction = targetFraction;
        this.displayFraction = displayFraction;
        this.target = target;
        this.view = view;
        this.screen = screen;
        this.display = display;
    }
}
