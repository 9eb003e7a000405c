/*
 * A message holding one cached string, empty by default, plus presence bits.
 */
package unnamed;

/** A cached value. */
public final class CachedValue extends ProtoMessage {
    public static final CachedValue DEFAULT_INSTANCE = new CachedValue();
    public int bitField;
    public String value = "";
}
