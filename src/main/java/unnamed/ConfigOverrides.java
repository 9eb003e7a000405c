package unnamed;

import java.util.HashMap;
import java.util.Map;

/** Setting values given for one app, by key. */
public class ConfigOverrides {
    public final Map<String, String> values = new HashMap<>();

    public String get(String appId, String key) {
        return this.values.get(appId + "/" + key);
    }

    public void put(String appId, String key, String value) {
        this.values.put(appId + "/" + key, value);
    }
}
