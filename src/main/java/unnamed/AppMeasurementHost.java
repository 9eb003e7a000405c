package unnamed;

import android.content.Context;

/** A part of app measurement: its context, config, log and stored prefs. */
public abstract class AppMeasurementHost {
    public final Context context;
    public final MeasurementConfig config;
    public final MeasurementLog log;
    public MeasurementPrefs prefs;

    protected AppMeasurementHost(Context context, MeasurementConfig config, MeasurementLog log) {
        this.context = context;
        this.config = config;
        this.log = log;
    }

    public MeasurementConfig getConfig() {
        return this.config;
    }

    public MeasurementPrefs getPrefs() {
        return this.prefs;
    }

    public MeasurementLog getLog() {
        return this.log;
    }

    public Context getContext() {
        return this.context;
    }

    /** Fails when the part was made without a context. */
    public void ensureReady() {
        if (this.context == null) {
            throw new IllegalStateException("Component not initialized");
        }
    }
}
