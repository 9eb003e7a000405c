package app.livestream;

import android.os.Handler;
import android.os.Looper;

/** Runs a task at once when already on the handler's thread (or with no handler), else posts it. */
public final class HandlerExecutor {
    private HandlerExecutor() {}

    public static void execute(Handler handler, Runnable task) {
        if (handler == null || handler.getLooper() == Looper.myLooper()) {
            task.run();
        } else {
            handler.post(task);
        }
    }
}
