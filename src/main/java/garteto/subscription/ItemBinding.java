/*
 * Holds typed references to the overlay, icon and label views of a list item laid out under a
 * ConstraintLayout root. bind looks up each child by resource id in a fixed order and builds the
 * binding only when all three are found; otherwise it throws an exception naming the first id that
 * was missing.
 */
package garteto.subscription;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import garteto.views.ViewLookup;

public final class ItemBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final View overlay;

    @NonNull
    public final ImageView icon;

    @NonNull
    public final TextView label;

    public ItemBinding(@NonNull View overlay, @NonNull ImageView icon, @NonNull TextView label, @NonNull ConstraintLayout rootView) {
        this.rootView = rootView;
        this.overlay = overlay;
        this.icon = icon;
        this.label = label;
    }

    @Override
    @NonNull
    public final View getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemBinding bind(@NonNull View rootView) {
        int id;
        // id tracks the view currently sought, so the message below names the first lookup that
        // returned null.
        id = R.id.overlay;
        View overlay = ViewLookup.findChild(R.id.overlay, rootView);
        if (overlay != null) {
            id = R.id.icon;
            ImageView icon = (ImageView) ViewLookup.findChild(R.id.icon, rootView);
            if (icon != null) {
                id = R.id.label;
                TextView label = (TextView) ViewLookup.findChild(R.id.label, rootView);
                if (label != null) {
                    // The root is cast without a check, so a root that is not a ConstraintLayout
                    // throws ClassCastException here.
                    return new ItemBinding(overlay, icon, label, (ConstraintLayout) rootView);
                }
            }
        }
        // Reached only when a lookup failed; e.g. if the icon is missing, id is R.id.icon and its
        // full resource name goes into the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
