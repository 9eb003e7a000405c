/*
 * Bundles the views of one banner layout into final fields, so callers reach each view directly
 * without looking it up again. The constructor stores every argument in the field of the same
 * name, and getRoot hands back the outer ConstraintLayout, which is the view to attach to a
 * parent. No view is created, checked or changed here.
 */
package garteto.subscription;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.facebook.drawee.view.SimpleDraweeView;
import com.picsart.subscription.gold.ParagraphView;
import com.picsart.subscription.viewcomponent.SubscriptionBannerView;
import com.picsart.subscription.widgets.ui.SimpleButtonView;

public final class BannerBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout root;

    @NonNull
    public final ParagraphView paragraph;

    @NonNull
    public final SubscriptionBannerView bannerView;

    @NonNull
    public final FrameLayout frameOne;

    @NonNull
    public final SimpleDraweeView photoOne;

    @NonNull
    public final TextView titleText;

    @NonNull
    public final SimpleButtonView button;

    @NonNull
    public final TextView footerText;

    @NonNull
    public final ParagraphView paragraphTwo;

    @NonNull
    public final FrameLayout frameTwo;

    @NonNull
    public final SimpleDraweeView photoTwo;

    public BannerBinding(@NonNull final ConstraintLayout root,
                          @NonNull final ParagraphView paragraph,
                          @NonNull final SubscriptionBannerView bannerView,
                          @NonNull final FrameLayout frameOne,
                          @NonNull final SimpleDraweeView photoOne,
                          @NonNull final TextView titleText,
                          @NonNull final SimpleButtonView button,
                          @NonNull final TextView footerText,
                          @NonNull final ParagraphView paragraphTwo,
                          @NonNull final FrameLayout frameTwo,
                          @NonNull final SimpleDraweeView photoTwo) {
        this.root = root;
        this.paragraph = paragraph;
        this.bannerView = bannerView;
        this.frameOne = frameOne;
        this.photoOne = photoOne;
        this.titleText = titleText;
        this.button = button;
        this.footerText = footerText;
        this.paragraphTwo = paragraphTwo;
        this.frameTwo = frameTwo;
        this.photoTwo = photoTwo;
    }

    @NonNull
    @Override
    public View getRoot() {
        // Returns the same root instance given to the constructor.
        return root;
    }
}
