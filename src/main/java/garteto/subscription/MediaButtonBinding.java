/*
 * Keeps an outer ConstraintLayout together with a MediaView, two SimpleButtonView buttons, an
 * inner content layout and three TextViews as final fields. The constructor assigns each argument
 * to its field, and getRoot returns the outer layout.
 */
package garteto.subscription;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.picsart.studio.reusableviews.mediaView.MediaView;
import com.picsart.subscription.widgets.ui.SimpleButtonView;

public final class MediaButtonBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout root;

    @NonNull
    public final TextView titleText;

    @NonNull
    public final TextView subtitleText;

    /**
     * buttonView and actionButton are both SimpleButtonView, so only their constructor positions,
     * fourth and seventh, decide which is which.
     */
    @NonNull
    public final SimpleButtonView buttonView;

    @NonNull
    public final MediaView mediaView;

    @NonNull
    public final ConstraintLayout contentLayout;

    @NonNull
    public final SimpleButtonView actionButton;

    @NonNull
    public final TextView footerText;

    /**
     * titleText, subtitleText and footerText are TextViews in second, third and eighth place, and
     * the binding relies on the caller to pass each in its slot.
     */
    public MediaButtonBinding(@NonNull final ConstraintLayout root,
                               @NonNull final TextView titleText,
                               @NonNull final TextView subtitleText,
                               @NonNull final SimpleButtonView buttonView,
                               @NonNull final MediaView mediaView,
                               @NonNull final ConstraintLayout contentLayout,
                               @NonNull final SimpleButtonView actionButton,
                               @NonNull final TextView footerText) {
        this.root = root;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
        this.buttonView = buttonView;
        this.mediaView = mediaView;
        this.contentLayout = contentLayout;
        this.actionButton = actionButton;
        this.footerText = footerText;
    }

    @NonNull
    @Override
    public View getRoot() {
        return root;
    }
}
