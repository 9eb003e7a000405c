/*
 * Declares only its shared default instance; everything else comes from MessageBase.
 */
package unnamed;

/** A payload. */
public class PayloadMessage extends MessageBase {
    public static final PayloadMessage DEFAULT_INSTANCE = new PayloadMessage();
}
