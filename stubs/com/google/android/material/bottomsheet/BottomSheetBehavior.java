// Stand-in for Material's BottomSheetBehavior under the short member names the code calls: keeps the
// state, the hideable and draggable flags and one callback, and tells the callback of state changes.
package com.google.android.material.bottomsheet;

import android.view.View;

import java.util.WeakHashMap;

import unnamed.SheetStateCallback;

public class BottomSheetBehavior {
    public static final int STATE_DRAGGING = 1;
    public static final int STATE_SETTLING = 2;
    public static final int STATE_EXPANDED = 3;
    public static final int STATE_COLLAPSED = 4;
    public static final int STATE_HIDDEN = 5;
    public static final int STATE_HALF_EXPANDED = 6;
    private static final WeakHashMap<View, BottomSheetBehavior> BEHAVIORS = new WeakHashMap<>();

    /** Current state. */
    public int z = STATE_COLLAPSED;
    /** Whether the user may drag the sheet. */
    public boolean y = true;
    private boolean hideable;
    private final View sheet;
    private SheetStateCallback callback;

    BottomSheetBehavior(View sheet) {
        this.sheet = sheet;
    }

    /** The behaviour of a sheet view. */
    public static BottomSheetBehavior ab(View sheet) {
        synchronized (BEHAVIORS) {
            BottomSheetBehavior behavior = BEHAVIORS.get(sheet);
            if (behavior == null) {
                behavior = new BottomSheetBehavior(sheet);
                BEHAVIORS.put(sheet, behavior);
            }
            return behavior;
        }
    }

    /** Sets the callback. */
    public void ac(SheetStateCallback callback) {
        this.callback = callback;
    }

    /** Sets hideable. */
    public void ak(boolean hideable) {
        this.hideable = hideable;
    }

    /** Sets draggable. */
    public void ai(boolean draggable) {
        this.y = draggable;
    }

    /** Moves to a state; hidden needs hideable. The callback hears of each change. */
    public void am(int state) {
        if (state == STATE_HIDDEN && !this.hideable) {
            throw new IllegalArgumentException("Cannot hide a sheet that is not hideable");
        }
        if (state == this.z) {
            return;
        }
        this.z = state;
        if (this.callback != null) {
            this.callback.onStateChanged(this.sheet, state);
        }
    }
}
