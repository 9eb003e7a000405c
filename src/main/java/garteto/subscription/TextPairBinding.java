/*
 * Holds a title and subtitle TextView plus an inner ConstraintLayout under an outer one; getRoot
 * returns the outer layout.
 */
package garteto.subscription;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

public final class TextPairBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout root;

    @NonNull
    public final TextView titleText;

    @NonNull
    public final ConstraintLayout contentLayout;

    @NonNull
    public final TextView subtitleText;

    /**
     * root and contentLayout share a type, as do the two TextViews, so callers must keep the order
     * root, title, content, subtitle.
     */
    public TextPairBinding(@NonNull final ConstraintLayout root,
                            @NonNull final TextView titleText,
                            @NonNull final ConstraintLayout contentLayout,
                            @NonNull final TextView subtitleText) {
        this.root = root;
        this.titleText = titleText;
        this.contentLayout = contentLayout;
        this.subtitleText = subtitleText;
    }

    @NonNull
    @Override
    public View getRoot() {
        return root;
    }
}
