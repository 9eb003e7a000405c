/*
 * Pairs an outer ConstraintLayout with the single ImageView it contains; the constructor stores
 * both, and getRoot returns the layout.
 */
package garteto.subscription;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

public final class ImageOverlayBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout root;

    @NonNull
    public final ImageView imageView;

    public ImageOverlayBinding(@NonNull final ConstraintLayout root,
                                @NonNull final ImageView imageView) {
        this.root = root;
        // imageView is the only child exposed, so code that changes the image goes through this
        // field.
        this.imageView = imageView;
    }

    @NonNull
    @Override
    public View getRoot() {
        return root;
    }
}
