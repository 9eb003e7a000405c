/*
 * Keeps the app's measurement-enabled flag in memory. When persist is true, it also stores the
 * flag under measurement_enabled in the measurement prefs.
 */
package unnamed;

/** The app-facing side of measurement. */
public class MeasurementFrontend {
    public final MeasurementPrefs prefs;
    public Boolean measurementEnabled;

    public MeasurementFrontend(MeasurementPrefs prefs) {
        this.prefs = prefs;
    }

    public void setMeasurementEnabled(Boolean enabled, boolean persist) {
        this.measurementEnabled = enabled;
        if (persist) {
            // apply() updates the in-memory prefs at once and writes them to disk in the
            // background.
            this.prefs.getPreferences().edit().putBoolean("measurement_enabled", enabled).apply();
        }
    }
}
