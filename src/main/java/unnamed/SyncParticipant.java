package unnamed;

import com.google.common.util.concurrent.ListenableFuture;

/** Takes part in a sync. */
public interface SyncParticipant {
    ListenableFuture onSync();
}
