package unnamed;

import android.content.Context;

/** The context a navigation starts from. */
public class NavigationContext {
    public final Context context;

    public NavigationContext(Context context) {
        this.context = context;
    }
}
