/*
 * Message with one enabled flag, a default instance, and the key that names it as the
 * display_options extension.
 */
package unnamed;

/** Display options, an extension: enabled (bit 1). */
public class DisplayOptions extends MessageBase {
    public static final DisplayOptions DEFAULT_INSTANCE = new DisplayOptions();
    public static final ExtensionKey EXTENSION = new ExtensionKey("display_options");
    public int bitField;
    public boolean enabled;
}
