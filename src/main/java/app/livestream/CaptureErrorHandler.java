/*
 * Error callback taking an int code together with the exception.
 */
package app.livestream;

public interface CaptureErrorHandler {
    void onError(int code, Exception error);
}
