/*
 * Receives exposure time and ISO values, each through its own forwarding call.
 */
package app.livestream;

public interface SceneSensorListener {
    void forwardExposureTime(long exposureTime);
    void forwardIso(long iso);
}
