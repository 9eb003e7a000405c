/*
 * Holds an icon ImageView, a SimpleDraweeView photo and two TextViews under an outer
 * ConstraintLayout, and getRoot returns that layout.
 */
package garteto.subscription;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.facebook.drawee.view.SimpleDraweeView;

public final class ImageTextBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout root;

    @NonNull
    public final ImageView icon;

    @NonNull
    public final SimpleDraweeView photo;

    @NonNull
    public final TextView titleText;

    @NonNull
    public final TextView subtitleText;

    /**
     * Unlike the field order, the root layout is the fourth argument and the photo the fifth,
     * after icon, titleText and subtitleText. Callers must follow this order, and the two
     * TextViews can be swapped without a compile error.
     */
    public ImageTextBinding(@NonNull final ImageView icon,
                            @NonNull final TextView titleText,
                            @NonNull final TextView subtitleText,
                            @NonNull final ConstraintLayout root,
                            @NonNull final SimpleDraweeView photo) {
        this.root = root;
        this.icon = icon;
        this.photo = photo;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
    }

    @NonNull
    @Override
    public View getRoot() {
        return root;
    }
}
