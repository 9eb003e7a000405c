/*
 * Holds an ImageView icon and a RecyclerView under an outer LinearLayout; getRoot returns the
 * LinearLayout.
 */
package garteto.subscription;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

public final class RecyclerListBinding implements ViewBinding {
    @NonNull
    public final LinearLayout root;

    @NonNull
    public final ImageView icon;

    /**
     * recyclerList is passed in as it is. The binding sets no adapter or layout manager, and a
     * RecyclerView shows no items until both are attached.
     */
    @NonNull
    public final RecyclerView recyclerList;

    public RecyclerListBinding(@NonNull final LinearLayout root,
                            @NonNull final ImageView icon,
                                @NonNull final RecyclerView recyclerList) {
        this.root = root;
        this.icon = icon;
        this.recyclerList = recyclerList;
    }

    @NonNull
    @Override
    public View getRoot() {
        return root;
    }
}
