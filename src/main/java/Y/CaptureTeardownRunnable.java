package Y;

import app.livestream.CameraCaptureManager;
import app.livestream.ScreenCaptureHandler;

/** Runnable over one object whose body is chosen by id. */
public final class CaptureTeardownRunnable implements Runnable {
    public final Object target;
    public final int id;

    public CaptureTeardownRunnable(Object target, int id) {
        this.target = target;
        this.id = id;
    }

    @Override
    public void run() {
        switch (id) {
            case 194:
                // Camera teardown on the camera thread.
                ((CameraCaptureManager) target).teardown();
                return;
            case 205:
                // Screen capture thread ends.
                ((ScreenCaptureHandler) target).handler.getLooper().quitSafely();
                return;
            default:
                return;
        }
    }
}
