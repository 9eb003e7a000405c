package garteto.views;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public final class ViewLookup {
    /**
     * Returns the view with that id in rootView's tree, rootView itself included, or null when there
     * is none.
     */
    @Nullable
    public static View findChild(int id, @NonNull View rootView) {
        return rootView.findViewById(id);
    }
}
