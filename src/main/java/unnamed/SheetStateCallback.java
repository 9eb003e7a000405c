package unnamed;

import android.view.View;

/** Told when a bottom sheet moves or changes state. */
public abstract class SheetStateCallback {
    public abstract void onStateChanged(View sheet, int newState);

    public abstract void onSlide(View sheet, float slideOffset);
}
