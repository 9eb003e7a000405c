package unnamed;

import android.os.IBinder;

import java.util.HashMap;

/** Connected clients (ClientConnection) by their callbacks' binder. */
public class ConnectionTable extends HashMap<IBinder, Object> {
}
