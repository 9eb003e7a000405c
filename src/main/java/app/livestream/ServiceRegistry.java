package app.livestream;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/** Services of a live session by type; a missing one is null. */
public final class ServiceRegistry {
    private final Map<Class<?>, Object> services = new ConcurrentHashMap<>();

    public <T> void register(Class<T> type, T service) {
        services.put(type, service);
    }

    public <T> T getService(Class<T> type) {
        return type.cast(services.get(type));
    }
}
