package unnamed;

/** A measurement setting: its key and default; resolve keeps a given value, or the default for null. */
public class ConfigFlag {
    public final String key;
    private final Object defaultValue;

    public ConfigFlag(String key, Object defaultValue) {
        this.key = key;
        this.defaultValue = defaultValue;
    }

    public Object defaultValue() {
        return this.defaultValue;
    }

    public Object resolve(Object value) {
        return value == null ? this.defaultValue : value;
    }
}
