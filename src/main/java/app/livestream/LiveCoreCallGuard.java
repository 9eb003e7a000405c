package app.livestream;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * Method names grouped by lifecycle phase. The two stop calls carry a LiveCore or Client prefix so
 * they stay distinct.
 */
public final class LiveCoreCallGuard {
    public static final List<String> startMethodNames = Arrays.asList(new String[]{"setupSdkParams", "LiveCoreImpl",
            "setDisplay", "startVideoCapture", "startAudioCapture", "start"});
    public static final List<String> stopMethodNames = Arrays.asList(new String[]{"LiveCore.stop", "stopVideoCapture",
            "stopAudioCapture", "release"});
    public static final List<String> createMethodNames = Arrays.asList(new String[]{"create", "joinChannel",
            "startPushData", "startInteract"});
    public static final List<String> disposeMethodNames = Arrays.asList(new String[]{"Client.stop", "dispose"});
    /**
     * ConcurrentHashMap rejects null keys, so a null name makes get throw NullPointerException.
     */
    public static final Map<String, CallRecord> callRecords = new ConcurrentHashMap<>();

    static {
        new ArrayList<>();
    }

    /**
     * The call fails whenever a record already exists for the name.
     */
    public static synchronized void checkEnter(String str) {
        if (callRecords.get(str) != null) {
            throw null;
        }
    }

    public static synchronized void checkExit(String str) {
        if (callRecords.get(str) != null) {
            throw null;
        }
    }
}
