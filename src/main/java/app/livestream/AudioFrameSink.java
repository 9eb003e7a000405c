/*
 * Error callback taking an int argument together with the exception.
 */
package app.livestream;

public interface AudioFrameSink {
    void onError(int opaqueMixer, Exception error);
}
