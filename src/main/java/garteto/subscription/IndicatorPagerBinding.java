/*
 * Holds the views of a paged screen inside an outer ConstraintLayout: a ViewPager2, a
 * SubscriptionIndicatorsView, a SimpleDraweeView, a Button, a TextView and an ImageView. The
 * constructor stores each one, and getRoot returns the outer layout. The binding does not link the
 * indicators to the pager.
 */
package garteto.subscription;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.facebook.drawee.view.SimpleDraweeView;
import com.picsart.subscription.warmup.SubscriptionIndicatorsView;

public final class IndicatorPagerBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout root;

    @NonNull
    public final SimpleDraweeView photo;

    /**
     * indicators and viewPager are separate fields, and nothing here registers a page callback
     * that would connect them.
     */
    @NonNull
    public final SubscriptionIndicatorsView indicators;

    @NonNull
    public final Button button;

    @NonNull
    public final TextView titleText;

    @NonNull
    public final ImageView imageView;

    @NonNull
    public final ViewPager2 viewPager;

    public IndicatorPagerBinding(@NonNull final ConstraintLayout root,
                                  @NonNull final SimpleDraweeView photo,
                                  @NonNull final SubscriptionIndicatorsView indicators,
                                  @NonNull final Button button,
                                  @NonNull final TextView titleText,
                                  @NonNull final ImageView imageView,
                                  @NonNull final ViewPager2 viewPager) {
        this.root = root;
        this.photo = photo;
        this.indicators = indicators;
        this.button = button;
        this.titleText = titleText;
        this.imageView = imageView;
        this.viewPager = viewPager;
    }

    @NonNull
    @Override
    public View getRoot() {
        return root;
    }
}
