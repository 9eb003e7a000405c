/*
 * Collects the views of a payment screen under an outer ConstraintLayout. These are a MediaView,
 * header and body layouts, three divider views, title and subtitle text, a SimpleDraweeView, a
 * SubscriptionButtonView, and two PaymentStateView fields, monthlyPaymentState and
 * yearlyPaymentState. The constructor stores them in final fields, and getRoot returns that outer
 * layout. The binding sets no payment state itself.
 */
package garteto.subscription;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.facebook.drawee.view.SimpleDraweeView;
import com.picsart.studio.reusableviews.mediaView.MediaView;
import com.picsart.subscription.gold.PaymentStateView;
import com.picsart.subscription.viewcomponent.SubscriptionButtonView;

public final class GoldPaymentBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout root;

    @NonNull
    public final MediaView mediaView;

    @NonNull
    public final ConstraintLayout bodyLayout;

    @NonNull
    public final LinearLayout sectionList;

    @NonNull
    public final ConstraintLayout headerLayout;

    /**
     * The three divider fields are plain View instances with no behavior of their own here; only
     * their position in the constructor tells top, middle and bottom apart.
     */
    @NonNull
    public final View dividerTop;

    @NonNull
    public final View dividerMiddle;

    @NonNull
    public final View dividerBottom;

    @NonNull
    public final TextView titleText;

    @NonNull
    public final TextView subtitleText;

    @NonNull
    public final SimpleDraweeView photo;

    @NonNull
    public final ConstraintLayout buttonLayout;

    @NonNull
    public final SubscriptionButtonView subscribeButton;

    /**
     * monthlyPaymentState and yearlyPaymentState share a type, so swapping their arguments
     * compiles but binds each name to the other view.
     */
    @NonNull
    public final PaymentStateView monthlyPaymentState;

    @NonNull
    public final PaymentStateView yearlyPaymentState;

    @NonNull
    public final FrameLayout frameContainer;

    /**
     * Arguments bind by position. With several ConstraintLayout and View parameters of the same
     * type, order is the only thing that links each view to its field.
     */
    public GoldPaymentBinding(@NonNull final ConstraintLayout root,
                               @NonNull final MediaView mediaView,
                               @NonNull final ConstraintLayout bodyLayout,
                               @NonNull final LinearLayout sectionList,
                               @NonNull final ConstraintLayout headerLayout,
                               @NonNull final View dividerTop,
                               @NonNull final View dividerMiddle,
                               @NonNull final View dividerBottom,
                               @NonNull final ConstraintLayout layout,
                               @NonNull final TextView titleText,
                               @NonNull final TextView subtitleText,
                               @NonNull final SimpleDraweeView photo,
                               @NonNull final ConstraintLayout buttonLayout,
                               @NonNull final SubscriptionButtonView subscribeButton,
                               @NonNull final PaymentStateView monthlyPaymentState,
                               @NonNull final PaymentStateView yearlyPaymentState,
                               @NonNull final FrameLayout frameContainer) {
        this.root = root;
        this.mediaView = mediaView;
        this.bodyLayout = bodyLayout;
        this.sectionList = sectionList;
        this.headerLayout = headerLayout;
        this.dividerTop = dividerTop;
        this.dividerMiddle = dividerMiddle;
        this.dividerBottom = dividerBottom;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
        this.photo = photo;
        this.buttonLayout = buttonLayout;
        this.subscribeButton = subscribeButton;
        this.monthlyPaymentState = monthlyPaymentState;
        this.yearlyPaymentState = yearlyPaymentState;
        this.frameContainer = frameContainer;
    }

    @NonNull
    @Override
    public View getRoot() {
        // Returns root, the first argument.
        return root;
    }
}
