package unnamed;

import android.os.IBinder;

/** A client's callbacks, known to the service by their binder. */
public interface ServiceCallbacksRef {
    IBinder asBinder();
}
