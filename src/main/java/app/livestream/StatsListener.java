/*
 * Declares no members, so it serves only as a type name.
 */
package app.livestream;

public interface StatsListener {
}
