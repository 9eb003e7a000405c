package com.picsart.subscription.unlock;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

/**
 * A section of radio boxes on a subscription screen. The bindings only hold it, so it is a plain view
 * that a layout or a caller creates.
 */
public class SubscriptionRadioBoxSection extends View {
    public SubscriptionRadioBoxSection(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
