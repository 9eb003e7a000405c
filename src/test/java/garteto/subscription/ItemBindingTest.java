/*
 * Checks that ItemBinding.bind holds the root and each child view found by id. Removing a required
 * view makes bind throw a NullPointerException whose message names the missing view's resource id.
 */
package garteto.subscription;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.fail;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class ItemBindingTest {

    /**
     * Inflated with a null parent, so the root is the layout's own top view.
     */
    private static View inflate() {
        return LayoutInflater.from(RuntimeEnvironment.getApplication()).inflate(R.layout.item, null);
    }

    @Test
    public void bindHoldsTheInflatedViews() {
        View root = inflate();
        ItemBinding binding = ItemBinding.bind(root);
        assertSame(root, binding.getRoot());
        assertSame(root.findViewById(R.id.overlay), binding.overlay);
        assertSame(root.findViewById(R.id.icon), binding.icon);
        assertSame(root.findViewById(R.id.label), binding.label);
    }

    @Test
    public void bindNamesTheFirstMissingView() {
        ViewGroup root = (ViewGroup) inflate();
        // The icon is removed so the bind fails on it; the message gives the full resource name.
        root.removeView(root.findViewById(R.id.icon));
        try {
            ItemBinding.bind(root);
            fail();
        } catch (NullPointerException e) {
            assertEquals("Missing required view with ID: garteto.subscription:id/icon", e.getMessage());
        }
    }
}
