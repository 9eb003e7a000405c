package unnamed;

import android.view.View;

/** Prepares views for an expand animation. */
public final class ExpansionAnimator {
    private ExpansionAnimator() {
    }

    /** Shows the view collapsed, so the animator's first frame grows it from nothing. */
    public static void prepareViews(View view, ExpandTarget target, AnimatedState state) {
        view.setVisibility(View.VISIBLE);
        view.setScaleY(0f);
    }
}
