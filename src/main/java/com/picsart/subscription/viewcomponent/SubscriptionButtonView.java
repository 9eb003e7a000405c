package com.picsart.subscription.viewcomponent;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

/**
 * The subscribe button of the gold payment screen. The bindings only hold it, so it is a plain view
 * that a layout or a caller creates.
 */
public class SubscriptionButtonView extends View {
    public SubscriptionButtonView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
