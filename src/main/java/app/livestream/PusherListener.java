/*
 * Declares no members, so a value of this type offers no calls.
 */
package app.livestream;

public interface PusherListener {
}
