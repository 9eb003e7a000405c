/*
 * Holds an androidx Toolbar inside an outer LinearLayout; the constructor stores both, and getRoot
 * returns the layout, not the toolbar.
 */
package garteto.subscription;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;

public final class ToolbarBinding implements ViewBinding {
    @NonNull
    public final LinearLayout root;

    /**
     * toolbar is the appcompat Toolbar, not the platform android.widget.Toolbar.
     */
    @NonNull
    public final Toolbar toolbar;

    public ToolbarBinding(@NonNull final LinearLayout root,
                           @NonNull final Toolbar toolbar) {
        this.root = root;
        this.toolbar = toolbar;
    }

    @NonNull
    @Override
    public View getRoot() {
        return root;
    }
}
