/*
 * Empty class passed to onStateChanged, which both source managers implement with empty bodies.
 */
package app.livestream;

public class LiveStateEvent {
}
