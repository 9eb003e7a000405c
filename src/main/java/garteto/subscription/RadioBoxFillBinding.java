/*
 * Holds the views of a selection screen under an outer ConstraintLayout: a
 * SubscriptionRadioBoxSection, a FillSwitcherView, a SimpleButtonView, an AppCompatImageView icon,
 * a frame and three TextViews. The constructor stores each argument in its field, and getRoot
 * returns that layout. It does not read or set which radio option or switch state is active.
 */
package garteto.subscription;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.picsart.subscription.switcher.FillSwitcherView;
import com.picsart.subscription.unlock.SubscriptionRadioBoxSection;
import com.picsart.subscription.widgets.ui.SimpleButtonView;

public final class RadioBoxFillBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout root;

    @NonNull
    public final SimpleButtonView buttonView;

    @NonNull
    public final AppCompatImageView iconImage;

    @NonNull
    public final TextView titleText;

    /**
     * radioSection and fillSwitcher are kept as their own types, so their own methods are
     * reachable here without casts.
     */
    @NonNull
    public final SubscriptionRadioBoxSection radioSection;

    @NonNull
    public final TextView subtitleText;

    @NonNull
    public final FillSwitcherView fillSwitcher;

    @NonNull
    public final FrameLayout frameContainer;

    @NonNull
    public final TextView footerText;

    /**
     * Arguments bind by position. titleText, subtitleText and footerText are fourth, sixth and
     * ninth, and swapping any two of them compiles.
     */
    public RadioBoxFillBinding(@NonNull final ConstraintLayout root,
                                @NonNull final SimpleButtonView buttonView,
                            @NonNull final AppCompatImageView iconImage,
                            @NonNull final TextView titleText,
                            @NonNull final SubscriptionRadioBoxSection radioSection,
                                @NonNull final TextView subtitleText,
                                @NonNull final FillSwitcherView fillSwitcher,
                                @NonNull final FrameLayout frameContainer,
                                @NonNull final TextView footerText) {
        this.root = root;
        this.buttonView = buttonView;
        this.iconImage = iconImage;
        this.titleText = titleText;
        this.radioSection = radioSection;
        this.subtitleText = subtitleText;
        this.fillSwitcher = fillSwitcher;
        this.frameContainer = frameContainer;
        this.footerText = footerText;
    }

    @NonNull
    @Override
    public View getRoot() {
        return root;
    }
}
