/*
 * Groups a ViewPager2 and a SubscriptionIndicatorsView with an inner content layout under an outer
 * ConstraintLayout; getRoot returns the outer one.
 */
package garteto.subscription;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.picsart.subscription.warmup.SubscriptionIndicatorsView;

public final class PagerIndicatorBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout root;

    @NonNull
    public final SubscriptionIndicatorsView indicators;

    @NonNull
    public final ConstraintLayout contentLayout;

    @NonNull
    public final ViewPager2 viewPager;

    /**
     * root and contentLayout are both ConstraintLayout, so getRoot depends on root being passed
     * first. Nothing here connects the indicators to the pager.
     */
    public PagerIndicatorBinding(@NonNull final ConstraintLayout root,
                               @NonNull final SubscriptionIndicatorsView indicators,
                                  @NonNull final ConstraintLayout contentLayout,
                                  @NonNull final ViewPager2 viewPager) {
        this.root = root;
        this.indicators = indicators;
        this.contentLayout = contentLayout;
        this.viewPager = viewPager;
    }

    @NonNull
    @Override
    public View getRoot() {
        return root;
    }
}
