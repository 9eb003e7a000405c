/*
 * Declares two measurement settings, each a ConfigFlag built from its key and a default value: 0.0
 * for the double, false for the connection-error flag.
 */
package unnamed;

/** The measurement settings read here. */
public final class ConfigFlags {
    public static final ConfigFlag doubleSetting = new ConfigFlag("measurement.double_setting", 0.0);
    public static final ConfigFlag connectionErrorFlag = new ConfigFlag("measurement.connection_error_flag", Boolean.FALSE);

    private ConfigFlags() {
    }
}
