/*
 * Runs a DispatchRunnable of kind 8 on the calling thread, with the manager and the chosen
 * metadata.
 */
package unnamed;

import com.google.android.gms.measurement.internal.AppMetadata;

/** Work run on the measurement service; kind 3 sends the consent settings. */
public class ServiceTask implements Runnable {
    public final MeasurementServiceManager manager;
    public final Object arg;

    public ServiceTask(MeasurementServiceManager manager, int kind, Object arg) {
        this.manager = manager;
        this.arg = arg;
    }

    @Override
    public void run() {
        // A null arg falls back to the manager's own metadata.
        AppMetadata metadata = this.arg != null ? (AppMetadata) this.arg : this.manager.metadata;
        new DispatchRunnable(metadata, this.manager, 8).run();
    }
}
