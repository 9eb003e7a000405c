package unnamed;

import java.util.HashSet;
import java.util.Set;

/** Measurement settings: per-app overrides and the flags that are on. */
public class MeasurementConfig {
    public final ConfigOverrides overrides = new ConfigOverrides();
    public final Set<String> enabledFlags = new HashSet<>();

    public boolean isEnabled(ConfigFlag flag) {
        return this.enabledFlags.contains(flag.key);
    }
}
