/*
 * Holds fourteen views of a panel under the outer ConstraintLayout returned by getRoot. The panel
 * mixes three SimpleButtonView buttons, a SubscriptionRadioBoxSection, a FillSwitcherView, a
 * divider, a frame and five TextViews with an inner ConstraintLayout. Its fields match those of
 * ButtonPanelBinding, except that radioSection and fillSwitcher take the place of buttonFour. The
 * constructor only stores references.
 */
package garteto.subscription;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.picsart.subscription.switcher.FillSwitcherView;
import com.picsart.subscription.unlock.SubscriptionRadioBoxSection;
import com.picsart.subscription.widgets.ui.SimpleButtonView;

public final class RadioBoxSwitcherBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout root;

    @NonNull
    public final SimpleButtonView buttonOne;

    @NonNull
    public final TextView titleText;

    @NonNull
    public final SimpleButtonView buttonTwo;

    @NonNull
    public final SimpleButtonView buttonThree;

    @NonNull
    public final ConstraintLayout panelLayout;

    @NonNull
    public final SubscriptionRadioBoxSection radioSection;

    @NonNull
    public final View divider;

    @NonNull
    public final TextView labelOne;

    @NonNull
    public final TextView labelTwo;

    /**
     * fillSwitcher is kept as FillSwitcherView, so its own methods are reachable without a cast.
     */
    @NonNull
    public final FillSwitcherView fillSwitcher;

    @NonNull
    public final FrameLayout frameContainer;

    @NonNull
    public final TextView footerTextOne;

    @NonNull
    public final TextView footerTextTwo;

    /**
     * All fourteen arguments bind by position. The three buttons, the five TextViews and the two
     * ConstraintLayouts each share a type, so a misordered call still compiles.
     */
    public RadioBoxSwitcherBinding(@NonNull final ConstraintLayout root, @NonNull final SimpleButtonView buttonOne, @NonNull final TextView titleText, @NonNull final SimpleButtonView buttonTwo, @NonNull final SimpleButtonView buttonThree, @NonNull final ConstraintLayout panelLayout, @NonNull final SubscriptionRadioBoxSection radioSection, @NonNull final View divider, @NonNull final TextView labelOne, @NonNull final TextView labelTwo, @NonNull final FillSwitcherView fillSwitcher, @NonNull final FrameLayout frameContainer, @NonNull final TextView footerTextOne, @NonNull final TextView footerTextTwo) {
        this.root = root;
        this.buttonOne = buttonOne;
        this.titleText = titleText;
        this.buttonTwo = buttonTwo;
        this.buttonThree = buttonThree;
        this.panelLayout = panelLayout;
        this.radioSection = radioSection;
        this.divider = divider;
        this.labelOne = labelOne;
        this.labelTwo = labelTwo;
        this.fillSwitcher = fillSwitcher;
        this.frameContainer = frameContainer;
        this.footerTextOne = footerTextOne;
        this.footerTextTwo = footerTextTwo;
    }

    @NonNull
    @Override
    public View getRoot() {
        // Returns root, not panelLayout.
        return root;
    }
}
