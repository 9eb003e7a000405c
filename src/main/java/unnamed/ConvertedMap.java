/*
 * Wraps a map so that values pass through a converter when read, while keys and containsKey come
 * straight from the wrapped map. get converts on each call, and entrySet builds a fresh
 * LinkedHashSet of immutable converted entries every time, so a set already returned does not
 * follow later changes to the map.
 */
package unnamed;

import java.util.AbstractMap;
import java.util.Map;
import java.util.Set;
import java.util.function.Function;
import java.util.stream.Collectors;

/** A view of a map whose values are converted when read. */
public final class ConvertedMap extends AbstractMap {
    private final Map map;
    private final Function converter;

    public ConvertedMap(Map map, Function converter) {
        this.map = map;
        this.converter = converter;
    }

    @Override
    public Object get(Object key) {
        Object value = this.map.get(key);
        // A missing key and a key stored with null both yield null without calling the converter.
        return value == null ? null : this.converter.apply(value);
    }

    @Override
    public boolean containsKey(Object key) {
        return this.map.containsKey(key);
    }

    @Override
    public Set entrySet() {
        return (Set) ((Set<Map.Entry>) this.map.entrySet()).stream()
                .map(e -> new SimpleImmutableEntry(e.getKey(), this.converter.apply(e.getValue())))
                .collect(Collectors.toCollection(java.util.LinkedHashSet::new));
    }
}
