package unnamed;

import java.util.concurrent.ConcurrentHashMap;

/** Package configs (PackageConfig) by name. */
public class PackageConfigCache {
    public final Object configsByName = new ConcurrentHashMap();
}
