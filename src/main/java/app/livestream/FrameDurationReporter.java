/*
 * Reports a frame's width and height for one pipeline stage: capture, pre-effect or pre-encode.
 */
package app.livestream;

public interface FrameDurationReporter {
    void report(DurationType type, int width, int height);
}
