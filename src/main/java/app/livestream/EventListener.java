/*
 * Empty interface; LiveEventTarget implements it to hold the engine for LiveEventDispatcher.
 */
package app.livestream;

public interface EventListener {
}
