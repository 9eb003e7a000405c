package com.picsart.subscription.switcher;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

/**
 * A switcher of the subscription screens. The bindings only hold it, so it is a plain view that a
 * layout or a caller creates.
 */
public class FillSwitcherView extends View {
    public FillSwitcherView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
