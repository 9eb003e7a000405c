package com.picsart.subscription.widgets.ui;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

/**
 * A button of the subscription screens. The bindings only hold it, so it is a plain view that a layout
 * or a caller creates.
 */
public class SimpleButtonView extends View {
    public SimpleButtonView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
