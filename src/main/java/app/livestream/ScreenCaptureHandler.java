package app.livestream;

import android.os.Handler;

/** The screen-capture thread's handler; released once. */
public final class ScreenCaptureHandler {
    public final Handler handler;
    public boolean released;

    public ScreenCaptureHandler(Handler handler) {
        this.handler = handler;
    }
}
