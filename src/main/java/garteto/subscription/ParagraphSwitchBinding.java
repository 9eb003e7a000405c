/*
 * Holds a ParagraphView, a SwitchCompat toggle, a label and two nested LinearLayouts under an
 * outer LinearLayout; getRoot returns the outer one.
 */
package garteto.subscription;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.SwitchCompat;
import androidx.viewbinding.ViewBinding;

import com.picsart.subscription.gold.ParagraphView;

public final class ParagraphSwitchBinding implements ViewBinding {
    @NonNull
    public final LinearLayout root;

    @NonNull
    public final ParagraphView paragraph;

    /**
     * switchToggle is exposed as it is. The binding sets no checked state and adds no change
     * listener, so its state lives in the view.
     */
    @NonNull
    public final SwitchCompat switchToggle;

    @NonNull
    public final LinearLayout rowLayout;

    @NonNull
    public final TextView label;

    @NonNull
    public final LinearLayout containerLayout;

    /**
     * Three of the six arguments are LinearLayout, and only position separates root from rowLayout
     * and containerLayout.
     */
    public ParagraphSwitchBinding(@NonNull final LinearLayout root,
                                   @NonNull final ParagraphView paragraph,
                                   @NonNull final SwitchCompat switchToggle,
                                   @NonNull final LinearLayout rowLayout,
                                   @NonNull final TextView label,
                                   @NonNull final LinearLayout containerLayout) {
        this.root = root;
        this.paragraph = paragraph;
        this.switchToggle = switchToggle;
        this.rowLayout = rowLayout;
        this.label = label;
        this.containerLayout = containerLayout;
    }

    @NonNull
    @Override
    public View getRoot() {
        return root;
    }
}
