/*
 * Single apply method with no arguments, so anything applied comes from the implementer.
 */
package app.livestream;

public interface ConfigReceiver {
    void apply();
}
