/*
 * Empty class passed to onStart along with the extras bundle and LiveConfig.
 */
package app.livestream;

public class LiveSurface {
}
