package unnamed;

import android.support.v4.os.ResultReceiver;

/** The pending result of loading one media item. */
public class ItemResult extends PendingResult {
    public ItemResult(Object mediaId, ResultReceiver receiver) {
        super(mediaId, receiver, "media_item");
    }
}
