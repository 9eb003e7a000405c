package unnamed;

import com.google.common.util.concurrent.ListenableFuture;

import java.util.ArrayList;
import java.util.List;

/** The outputs drawing on a surface, and the surface request that is pending. */
public class SurfaceOutputHolder {
    public final List<Object> outputs = new ArrayList<>();
    public ListenableFuture pendingFuture;
    public SurfaceRequestToken pendingRequest;

    public void detachOutputs() {
        this.outputs.clear();
    }
}
