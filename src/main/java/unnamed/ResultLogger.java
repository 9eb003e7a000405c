package unnamed;

import android.util.Log;

import java.util.ArrayList;
import java.util.List;

/** Keeps the results it is handed; an absent one is only logged. */
public class ResultLogger {
    public final List<Object> results = new ArrayList<>();

    public static void handleResult(ResultLogger logger, OptionalResult result) {
        if (result.isPresent()) {
            logger.results.add(result.value);
        } else {
            Log.w("ResultLogger", "No result to log");
        }
    }
}
