package unnamed;

import java.util.LinkedHashSet;
import java.util.Set;
import java.util.concurrent.Executor;

/** Syncs its participants; the last result of any of them is kept in lastResult. */
public class SyncManager {
    public final Set participants = new LinkedHashSet();
    public final Executor executor;
    public volatile Object lastResult;

    public SyncManager(Executor executor) {
        this.executor = executor;
    }

    public void sync(SyncRequest request) {
        for (Object participant : this.participants) {
            FutureTransforms.transform(((SyncParticipant) participant).onSync(), new DispatchFunction(this, 20), this.executor);
        }
    }
}
