/*
 * Holds two LinearLayouts, an outer root and an inner contentLayout; getRoot returns the outer
 * one.
 */
package garteto.subscription;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

public final class TwoPaneBinding implements ViewBinding {
    @NonNull
    public final LinearLayout root;

    @NonNull
    public final LinearLayout contentLayout;

    /**
     * Both arguments are LinearLayout, so passing them in reverse compiles and makes getRoot
     * return the inner layout.
     */
    public TwoPaneBinding(@NonNull final LinearLayout root,
                                @NonNull final LinearLayout contentLayout) {
        this.root = root;
        this.contentLayout = contentLayout;
    }

    @NonNull
    @Override
    public View getRoot() {
        return root;
    }
}
