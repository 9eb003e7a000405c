/*
 * Holds the thirteen views of a button panel layout as final fields: four SimpleButtonView
 * buttons, five TextViews, a divider, a frame and an inner ConstraintLayout. The constructor
 * copies each argument into its field, and getRoot returns the outer ConstraintLayout so the panel
 * can be attached as one unit. The class only carries references and does not set text, listeners
 * or visibility.
 */
package garteto.subscription;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.picsart.subscription.widgets.ui.SimpleButtonView;

public final class ButtonPanelBinding implements ViewBinding {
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

    /**
     * panelLayout shares its type with root, so only the argument order tells them apart.
     */
    @NonNull
    public final ConstraintLayout panelLayout;

    @NonNull
    public final SimpleButtonView buttonFour;

    @NonNull
    public final View divider;

    @NonNull
    public final TextView labelOne;

    @NonNull
    public final TextView labelTwo;

    @NonNull
    public final FrameLayout frameContainer;

    @NonNull
    public final TextView footerTextOne;

    @NonNull
    public final TextView footerTextTwo;

    public ButtonPanelBinding(@NonNull final ConstraintLayout root,
                               @NonNull final SimpleButtonView buttonOne,
                               @NonNull final TextView titleText,
                               @NonNull final SimpleButtonView buttonTwo,
                               @NonNull final SimpleButtonView buttonThree,
                               @NonNull final ConstraintLayout panelLayout,
                               @NonNull final SimpleButtonView buttonFour,
                               @NonNull final View divider,
                               @NonNull final TextView labelOne,
                               @NonNull final TextView labelTwo,
                               @NonNull final FrameLayout frameContainer,
                               @NonNull final TextView footerTextOne,
                               @NonNull final TextView footerTextTwo) {
        this.root = root;
        this.buttonOne = buttonOne;
        this.titleText = titleText;
        this.buttonTwo = buttonTwo;
        this.buttonThree = buttonThree;
        this.panelLayout = panelLayout;
        this.buttonFour = buttonFour;
        this.divider = divider;
        this.labelOne = labelOne;
        this.labelTwo = labelTwo;
        this.frameContainer = frameContainer;
        this.footerTextOne = footerTextOne;
        this.footerTextTwo = footerTextTwo;
    }

    @NonNull
    @Override
    public View getRoot() {
        // Returns root, the first constructor argument.
        return root;
    }
}
