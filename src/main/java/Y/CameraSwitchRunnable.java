package Y;

import app.livestream.CameraCaptureManager;

/** Runnable over an int and an object whose body is chosen by id. */
public final class CameraSwitchRunnable implements Runnable {
    public final int value;
    public final Object target;
    public final int id;

    public CameraSwitchRunnable(int value, Object target, int id) {
        this.value = value;
        this.target = target;
        this.id = id;
    }

    @Override
    public void run() {
        if (id == 7) {
            // Switches the camera between device types 1 and 2.
            ((CameraCaptureManager) target).switchCamera(value);
        }
    }
}
