package unnamed;

import android.content.Context;

/** The context flags are read in. */
public class FlagContext {
    public final Context context;

    public FlagContext(Context context) {
        this.context = context;
    }
}
