package unnamed;

import com.google.common.util.concurrent.ListenableFuture;

import java.util.Collections;
import java.util.Map;
import java.util.concurrent.Executor;

/** The stored sync data, replaced as a whole by each update. */
public class SyncStore {
    public volatile Map data = Collections.emptyMap();

    public ListenableFuture update(UpdateFunction function, Executor executor) {
        return FutureUtils.submit(() -> {
            synchronized (this) {
                this.data = (Map) function.apply(this.data);
                return this.data;
            }
        }, executor);
    }
}
