/*
 * Holds a MediaView and a title and subtitle TextView inside an outer ConstraintLayout; the
 * constructor stores them, and getRoot returns the layout.
 */
package garteto.subscription;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.picsart.studio.reusableviews.mediaView.MediaView;

public final class MediaTextBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout root;

    @NonNull
    public final MediaView mediaView;

    @NonNull
    public final TextView titleText;

    @NonNull
    public final TextView subtitleText;

    /**
     * titleText and subtitleText are adjacent arguments of the same type, so reversing them
     * compiles and only shows in the rendered text.
     */
    public MediaTextBinding(@NonNull final ConstraintLayout root,
                             @NonNull final MediaView mediaView,
                             @NonNull final TextView titleText,
                             @NonNull final TextView subtitleText) {
        this.root = root;
        this.mediaView = mediaView;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
    }

    @NonNull
    @Override
    public View getRoot() {
        return root;
    }
}
