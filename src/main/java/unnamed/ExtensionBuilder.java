package unnamed;

import java.util.HashMap;
import java.util.Map;

/** A message builder's extensions, by key. */
public class ExtensionBuilder {
    public final Map<ExtensionKey, Object> extensions = new HashMap<>();

    public void setExtension(ExtensionKey key, Object value) {
        this.extensions.put(key, value);
    }
}
