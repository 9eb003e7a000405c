package com.picsart.subscription.warmup;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

/**
 * The page indicators beside a ViewPager2. The bindings only hold it, so it is a plain view that a
 * layout or a caller creates.
 */
public class SubscriptionIndicatorsView extends View {
    public SubscriptionIndicatorsView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
