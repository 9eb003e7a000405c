package unnamed;

import android.content.Context;
import android.content.SharedPreferences;

/** The stored measurement prefs, with the stored DMA consent and its source (100 when none). */
public class MeasurementPrefs extends AppMeasurementHost {
    public MeasurementPrefs(Context context, MeasurementConfig config, MeasurementLog log) {
        super(context, config, log);
    }

    public SharedPreferences getPreferences() {
        // Opens the private measurement_prefs file through the host's context on every call.
        return this.context.getSharedPreferences("measurement_prefs", Context.MODE_PRIVATE);
    }

    public ConsentSettings getStoredConsent() {
        SharedPreferences preferences = getPreferences();
        // A source of 100 and null settings come back when nothing was stored, so fresh prefs
        // yield ConsentSettings(100, null).
        return new ConsentSettings(preferences.getInt("dma_consent_source", 100), preferences.getString("dma_consent_settings", null));
    }
}
