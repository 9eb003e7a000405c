package com.picsart.subscription.gold;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

/**
 * A paragraph of a subscription screen. The bindings only hold it, so it is a plain view that a layout
 * or a caller creates.
 */
public class ParagraphView extends View {
    public ParagraphView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
