package app.lambdas;

import android.opengl.GLES20;

import app.livestream.VideoCaptureSink;

/** Runnable whose body is chosen by id. */
public final class ReleaseRunnable implements Runnable {
    public final Object target;
    public final int id;

    public ReleaseRunnable(Object target, int id) {
        this.target = target;
        this.id = id;
    }

    @Override
    public void run() {
        if (id == 142) {
            // On the capture thread: finish the sink's GL work, so its buffer is returned.
            GLES20.glFinish();
            ((VideoCaptureSink) target).bufferAlreadyReturned = true;
        }
    }
}
