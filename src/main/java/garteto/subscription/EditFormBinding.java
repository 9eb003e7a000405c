/*
 * Gathers the eighteen views of a form screen into final fields. These include three plain Button
 * views, a SimpleButtonView, an AppCompatEditText input, a RecyclerView list and several
 * ConstraintLayout and LinearLayout containers. The constructor stores each argument in the field
 * of the same name, and getRoot returns the outer ConstraintLayout. Because every field is final
 * and public, a caller reaches any view in one field read, but the set of views is fixed when the
 * object is built.
 */
package garteto.subscription;

import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.facebook.drawee.view.SimpleDraweeView;
import com.picsart.subscription.widgets.ui.SimpleButtonView;

public final class EditFormBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout root;

    @NonNull
    public final LinearLayout buttonRowOne;

    @NonNull
    public final LinearLayout buttonRowTwo;

    @NonNull
    public final Button buttonOne;

    @NonNull
    public final Button buttonTwo;

    @NonNull
    public final LinearLayout linearContainer;

    @NonNull
    public final SimpleDraweeView photo;

    @NonNull
    public final SimpleButtonView simpleButton;

    @NonNull
    public final Button buttonThree;

    @NonNull
    public final TextView titleText;

    /**
     * inputField is an AppCompatEditText, so its current text is read from the view itself; the
     * binding keeps no copy of it.
     */
    @NonNull
    public final AppCompatEditText inputField;

    @NonNull
    public final ConstraintLayout cardLayout;

    @NonNull
    public final ConstraintLayout bottomLayout;

    @NonNull
    public final TextView labelOne;

    @NonNull
    public final TextView labelTwo;

    /**
     * recyclerList arrives with whatever adapter and layout manager it already has; the binding
     * attaches neither.
     */
    @NonNull
    public final RecyclerView recyclerList;

    @NonNull
    public final FrameLayout frameContainer;

    @NonNull
    public final TextView footerText;

    /**
     * Eighteen positional arguments repeat types: three LinearLayout, three Button, three
     * ConstraintLayout counting root, and four TextView. A swap between two of the same type
     * compiles and shows up only at run time.
     */
    public EditFormBinding(@NonNull final ConstraintLayout root,
                            @NonNull final LinearLayout buttonRowOne,
                            @NonNull final LinearLayout buttonRowTwo,
                            @NonNull final Button buttonOne,
                            @NonNull final Button buttonTwo,
                            @NonNull final LinearLayout linearContainer,
                            @NonNull final SimpleDraweeView photo,
                            @NonNull final SimpleButtonView simpleButton,
                            @NonNull final Button buttonThree,
                            @NonNull final TextView titleText,
                            @NonNull final AppCompatEditText inputField,
                            @NonNull final ConstraintLayout cardLayout,
                            @NonNull final ConstraintLayout bottomLayout,
                            @NonNull final TextView labelOne,
                            @NonNull final TextView labelTwo,
                            @NonNull final RecyclerView recyclerList,
                            @NonNull final FrameLayout frameContainer,
                            @NonNull final TextView footerText) {
        this.root = root;
        this.buttonRowOne = buttonRowOne;
        this.buttonRowTwo = buttonRowTwo;
        this.buttonOne = buttonOne;
        this.buttonTwo = buttonTwo;
        this.linearContainer = linearContainer;
        this.photo = photo;
        this.simpleButton = simpleButton;
        this.buttonThree = buttonThree;
        this.titleText = titleText;
        this.inputField = inputField;
        this.cardLayout = cardLayout;
        this.bottomLayout = bottomLayout;
        this.labelOne = labelOne;
        this.labelTwo = labelTwo;
        this.recyclerList = recyclerList;
        this.frameContainer = frameContainer;
        this.footerText = footerText;
    }

    @NonNull
    @Override
    public View getRoot() {
        // Returns root, so the form is added to a parent as one ConstraintLayout.
        return root;
    }
}
