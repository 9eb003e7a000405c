/*
 * Empty class with no state, so instances differ only by identity.
 */
package app.livestream;

public class CallRecord {
}
