/*
 * Holds final typed references to the views of one screen: a ConstraintLayout root, a button, a
 * RecyclerView, an image view, a drawee photo view, and title, subtitle and footer texts. Each
 * view is stored exactly as passed to the constructor, and getRoot exposes the root so the class
 * satisfies ViewBinding.
 */
package garteto.subscription;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.facebook.drawee.view.SimpleDraweeView;

public final class ScreenBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final Button button;

    @NonNull
    public final RecyclerView recyclerView;

    @NonNull
    public final AppCompatImageView imageView;

    @NonNull
    public final SimpleDraweeView photoView;

    @NonNull
    public final TextView titleText;

    @NonNull
    public final TextView subtitleText;

    @NonNull
    public final TextView footerText;

    /**
     * Arguments are stored without checks; the NonNull annotations state the contract but do not
     * enforce it at runtime.
     */
    public ScreenBinding(@NonNull ConstraintLayout rootView, @NonNull Button button, @NonNull RecyclerView recyclerView, @NonNull AppCompatImageView imageView, @NonNull SimpleDraweeView photoView, @NonNull TextView titleText, @NonNull TextView subtitleText, @NonNull TextView footerText) {
        this.rootView = rootView;
        this.button = button;
        this.recyclerView = recyclerView;
        this.imageView = imageView;
        this.photoView = photoView;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
        this.footerText = footerText;
    }

    @Override
    @NonNull
    public final View getRoot() {
        return rootView;
    }
}
