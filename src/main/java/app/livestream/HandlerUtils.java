package app.livestream;

import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import java.util.concurrent.CountDownLatch;

import org.json.JSONObject;

/** Handler and JSON helpers shared by the live-stream classes. */
public final class HandlerUtils {
    private HandlerUtils() {}

    /** Queues the task on the handler; a null handler drops it. */
    public static void post(Handler handler, Runnable task) {
        if (handler != null) {
            handler.post(task);
        }
    }

    /** Runs the task on the handler's thread and returns once it has run. */
    public static void postAndWait(Handler handler, Runnable task) {
        if (handler == null || handler.getLooper() == Looper.myLooper()) {
            task.run();
            return;
        }
        CountDownLatch done = new CountDownLatch(1);
        boolean posted = handler.post(() -> {
            try {
                task.run();
            } finally {
                done.countDown();
            }
        });
        if (!posted) {
            return;
        }
        try {
            done.await();
        } catch (InterruptedException e) {
            Thread.currentThread().interrupt();
        }
    }

    public static void logException(Throwable throwable) {
        Log.e("LiveStream", "pipeline event json", throwable);
    }

    public static String toJsonString(JSONObject json) {
        return json.toString();
    }
}
