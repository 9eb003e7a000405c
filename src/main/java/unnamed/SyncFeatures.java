package unnamed;

import com.google.android.gms.common.Feature;

/** The API features sync calls need. */
public final class SyncFeatures {
    public static final Feature REQUEST = new Feature("sync_request", 1);
    public static final Feature LISTENER = new Feature("sync_listener", 1);

    private SyncFeatures() {
    }
}
