/*
 * Declares no members, so it is used only as a type name.
 */
package app.livestream;

public interface NetworkListener {
}
