/*
 * Writes each message to the Android log under the tag Measurement at this channel's fixed
 * priority and also keeps it in messages. The two-argument form joins message and value with a
 * comma.
 */
package unnamed;

import android.util.Log;

import java.util.ArrayList;
import java.util.List;

/** One level of the measurement log; keeps what it logged. */
public class LogChannel {
    public final int priority;
    public final List<String> messages = new ArrayList<>();

    public LogChannel(int priority) {
        this.priority = priority;
    }

    public void log(String message) {
        this.messages.add(message);
        Log.println(this.priority, "Measurement", message);
    }

    public void log(String message, Object value) {
        log(message + ", " + value);
    }
}
