/*
 * Holds eleven views of a layout whose outer view is a FrameLayout, along with four more
 * FrameLayout fields, a MediaView, a LinearLayout and four TextViews. There is no separate root
 * field: getRoot returns frameOne, so the first constructor argument must be the outermost view.
 */
package garteto.subscription;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.picsart.studio.reusableviews.mediaView.MediaView;

public final class FrameGridBinding implements ViewBinding {
    /**
     * frameOne doubles as the view returned by getRoot, so whatever is passed here is what callers
     * attach to a parent.
     */
    @NonNull
    public final FrameLayout frameOne;

    @NonNull
    public final FrameLayout frameTwo;

    @NonNull
    public final FrameLayout frameThree;

    @NonNull
    public final FrameLayout frameFour;

    @NonNull
    public final FrameLayout frameFive;

    @NonNull
    public final TextView titleText;

    @NonNull
    public final LinearLayout linearContainer;

    @NonNull
    public final TextView subtitleText;

    @NonNull
    public final TextView footerText;

    @NonNull
    public final MediaView mediaView;

    @NonNull
    public final TextView captionText;

    /**
     * The five FrameLayout arguments come first in a row, so their order alone decides which one
     * becomes the root. With a nested frame placed first, getRoot would return that nested frame
     * instead of the outer one.
     */
    public FrameGridBinding(@NonNull final FrameLayout frameOne,
                            @NonNull final FrameLayout frameTwo,
                            @NonNull final FrameLayout frameThree,
                            @NonNull final FrameLayout frameFour,
                                @NonNull final FrameLayout frameFive,
                                @NonNull final TextView titleText,
                                @NonNull final LinearLayout linearContainer,
                                @NonNull final TextView subtitleText,
                                @NonNull final TextView footerText,
                                @NonNull final MediaView mediaView,
                                @NonNull final TextView captionText) {
        this.frameOne = frameOne;
        this.frameTwo = frameTwo;
        this.frameThree = frameThree;
        this.frameFour = frameFour;
        this.frameFive = frameFive;
        this.titleText = titleText;
        this.linearContainer = linearContainer;
        this.subtitleText = subtitleText;
        this.footerText = footerText;
        this.mediaView = mediaView;
        this.captionText = captionText;
    }

    @NonNull
    @Override
    public View getRoot() {
        // Returns frameOne rather than a dedicated root field.
        return frameOne;
    }
}
