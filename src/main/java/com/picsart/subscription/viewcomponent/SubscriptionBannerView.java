package com.picsart.subscription.viewcomponent;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

/**
 * The banner of a subscription screen. The bindings only hold it, so it is a plain view that a layout
 * or a caller creates.
 */
public class SubscriptionBannerView extends View {
    public SubscriptionBannerView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
