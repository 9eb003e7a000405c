package unnamed;

import android.view.MenuItem;

/** A menu that can close and act on an item. */
public interface MenuModel {
    void close(boolean animate);

    boolean performItemAction(MenuItem item, int flags);
}
