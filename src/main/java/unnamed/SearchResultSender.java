package unnamed;

import android.support.v4.os.ResultReceiver;

/** The pending result of a media search. */
public class SearchResultSender extends PendingResult {
    public SearchResultSender(Object query, ResultReceiver receiver) {
        super(query, receiver, "search_results");
    }
}
