/*
 * Empty interface with no methods to implement.
 */
package app.livestream;

public interface EncoderListener {
}
