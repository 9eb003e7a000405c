package unnamed;

import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.Map;

/** Package entries by key; the map is replaced, never changed, so copies do not share changes. */
public class PackageEntries extends MessageBase {
    public static final PackageEntries DEFAULT_INSTANCE = new PackageEntries();
    public Map entriesByKey = Collections.emptyMap();

    public void putEntry(String key, PackageEntry entry) {
        Map entries = new LinkedHashMap(this.entriesByKey);
        entries.put(key, entry);
        this.entriesByKey = Collections.unmodifiableMap(entries);
    }
}
