package unnamed;

import com.google.common.util.concurrent.ListenableFuture;

/** The flag store of a config package; a registered future's failure is logged when it completes. */
public class FlagStore {
    public final String configPackage;

    public FlagStore(String configPackage) {
        this.configPackage = configPackage;
    }

    public void registerFuture(ListenableFuture future) {
        future.addListener(new DispatchRunnable(this, future, 30), DirectExecutor.INSTANCE);
    }
}
