/*
 * Keeps references to the views of a layout with two SimpleDraweeView images, two text views and
 * two nested rows under an outer LinearLayout. The constructor stores them in final fields, and
 * getRoot returns that outer layout.
 */
package garteto.subscription;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.facebook.drawee.view.SimpleDraweeView;

public final class DraweeTextBinding implements ViewBinding {
    @NonNull
    public final LinearLayout root;

    @NonNull
    public final SimpleDraweeView photoOne;

    @NonNull
    public final TextView titleText;

    @NonNull
    public final SimpleDraweeView photoTwo;

    @NonNull
    public final LinearLayout rowOne;

    @NonNull
    public final LinearLayout rowTwo;

    @NonNull
    public final TextView captionText;

    /**
     * Order matters here. photoOne comes before titleText and photoTwo, and rowOne, rowTwo and
     * root are all LinearLayout, so a misplaced argument still compiles.
     */
    public DraweeTextBinding(@NonNull final LinearLayout root,
                              @NonNull final SimpleDraweeView photoOne,
                              @NonNull final TextView titleText,
                              @NonNull final SimpleDraweeView photoTwo,
                              @NonNull final LinearLayout rowOne,
                                @NonNull final LinearLayout rowTwo,
                                @NonNull final FrameLayout layout,
                                @NonNull final TextView captionText) {
        this.root = root;
        this.photoOne = photoOne;
        this.titleText = titleText;
        this.photoTwo = photoTwo;
        this.rowOne = rowOne;
        this.rowTwo = rowTwo;
        this.captionText = captionText;
    }

    @NonNull
    @Override
    public View getRoot() {
        // Returns root, the layout passed first.
        return root;
    }
}
