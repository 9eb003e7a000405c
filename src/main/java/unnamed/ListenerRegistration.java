package unnamed;

import com.google.common.util.concurrent.ListenableFuture;

import java.util.ArrayList;
import java.util.Collection;

/** A per-process listener registration: the listeners added, by kind bit, and the one registration future. */
public class ListenerRegistration {
    public final InstanceProvider configProvider;
    public final InstanceProvider clientProvider;
    public final Collection listeners = new ArrayList();
    public final Object lock = new Object();
    public int registeredMask;
    public ListenableFuture future;

    public ListenerRegistration(InstanceProvider configProvider, InstanceProvider clientProvider) {
        this.configProvider = configProvider;
        this.clientProvider = clientProvider;
    }
}
