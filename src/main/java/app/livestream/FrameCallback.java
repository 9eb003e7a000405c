/*
 * Empty interface; implementing it adds only a type, with no methods.
 */
package app.livestream;

public interface FrameCallback {
}
