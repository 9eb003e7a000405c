/*
 * Holds a FrameLayout root and the LinearLayout inside it. getRoot returns the FrameLayout, while
 * linearContainer gives callers the inner container.
 */
package garteto.subscription;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

public final class FrameListBinding implements ViewBinding {
    @NonNull
    public final FrameLayout root;

    @NonNull
    public final LinearLayout linearContainer;

    public FrameListBinding(@NonNull final FrameLayout root,
                                @NonNull final LinearLayout linearContainer) {
        this.root = root;
        this.linearContainer = linearContainer;
    }

    @NonNull
    @Override
    public View getRoot() {
        // Returns the FrameLayout given first.
        return root;
    }
}
