/*
 * Ties a connection listener to its service manager and carries a connecting flag that the static
 * helper resets to false.
 */
package unnamed;

/** Hears the measurement service connect and disconnect. */
public class ServiceConnectionListener {
    public final MeasurementServiceManager manager;
    public boolean connecting;

    public ServiceConnectionListener(MeasurementServiceManager manager) {
        this.manager = manager;
    }

    public static void clearConnecting(ServiceConnectionListener listener) {
        listener.connecting = false;
    }
}
