/*
 * Sorts call names into four fixed-size lists (start, stop, create and dispose) and keeps a
 * concurrent map of call records keyed by name. Both check methods are synchronized on the class.
 * Each one looks up a name and returns quietly when the name has no record.
 */
package app.livestream;

import java.util.Arrays;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public final class LiveCoreCallGuard {
    public static final List<String> startMethodNames = Arrays.asList("setupSdkParams", "LiveCoreImpl",
            "setDisplay", "startVideoCapture", "startAudioCapture", "start");
    public static final List<String> stopMethodNames = Arrays.asList("LiveCore.stop", "stopVideoCapture",
            "stopAudioCapture", "release");
    public static final List<String> createMethodNames = Arrays.asList("create", "joinChannel",
            "startPushData", "startInteract");
    public static final List<String> disposeMethodNames = Arrays.asList("Client.stop", "dispose");
    public static final Map<String, CallRecord> callRecords = new ConcurrentHashMap<>();

    public static synchronized void checkEnter(String name) {
        if (callRecords.get(name) != null) {
            throw null;
        }
    }

    public static synchronized void checkExit(String name) {
        if (callRecords.get(name) != null) {
            throw null;
        }
    }
}
