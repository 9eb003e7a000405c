package com.picsart.subscription.gold;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

/**
 * The state of a payment; the gold payment screen shows a monthly and a yearly one. The bindings only
 * hold it, so it is a plain view that a layout or a caller creates.
 */
public class PaymentStateView extends View {
    public PaymentStateView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
