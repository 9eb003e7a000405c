package unnamed;

import android.content.Context;

/** A part of app measurement that talks to the measurement service. */
public abstract class ServiceComponent extends AppMeasurementHost {
    protected ServiceComponent(Context context, MeasurementConfig config, MeasurementLog log) {
        super(context, config, log);
    }

    public void checkInitialized() {
        ensureReady();
    }
}
