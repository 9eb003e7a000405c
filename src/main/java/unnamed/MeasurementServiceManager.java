/*
 * Manages the measurement service connection. runOnService runs a task at once while a service is
 * set and otherwise queues it in pending. setService stores the service, clears connectionLost and
 * runs every queued task. A disconnect clears the service and logs the component at info level, so
 * later tasks queue again until the next setService. queueConsentUpdate queues even while
 * connected.
 */
package unnamed;

import android.content.ComponentName;

import com.google.android.gms.measurement.internal.AppMetadata;

import java.util.ArrayList;
import java.util.List;

/** The connection to the measurement service; work waits in pending until a service is set. */
public class MeasurementServiceManager extends ServiceHost {
    public MeasurementServiceApi service;
    public AppMetadata metadata;
    public long lastActiveMillis;
    public boolean connectionLost;
    public final List<Runnable> pending = new ArrayList<>();

    public MeasurementServiceManager(ServiceHost app) {
        super(app);
    }

    public boolean isServiceReady() {
        return this.service != null;
    }

    public boolean isConnected() {
        return this.service != null;
    }

    public void runOnService(Runnable task) {
        if (this.service != null) {
            task.run();
        } else {
            this.pending.add(task);
        }
    }

    public void queueConsentUpdate() {
        this.pending.add(new ServiceTask(this, 3, null));
    }

    public void markActive() {
        this.lastActiveMillis = System.currentTimeMillis();
    }

    /** Runs the work that waited for the service. */
    public void sendPending(MeasurementServiceApi service, Object unused, AppMetadata metadata) {
        // Copied and cleared before running, so a task that adds to pending adds to a fresh list
        // rather than the one being iterated. Such work waits for the next sendPending.
        List<Runnable> run = new ArrayList<>(this.pending);
        this.pending.clear();
        for (Runnable task : run) {
            task.run();
        }
    }

    public void setService(MeasurementServiceApi service) {
        this.service = service;
        this.connectionLost = false;
        sendPending(service, null, this.metadata);
    }

    public void onServiceDisconnected(ComponentName name) {
        this.service = null;
        getLog().info.log("Service disconnected", name);
    }

    public void handleConnectionLoss() {
        this.connectionLost = true;
    }
}
