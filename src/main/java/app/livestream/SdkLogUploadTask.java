/*
 * Runnable that sends one SDK log line to the log service. upload asks the service for an event
 * object keyed by logId. It packs the clock, level, tag and message into a nested object stored as
 * a string, then hands the result to the service's uploader. run wraps this in trace markers and
 * rethrows only the failures that ExceptionFilter does not swallow.
 */
package app.livestream;

import com.bytedance.tt.reliability.monitor.catchchecker.TryCatchGuardChecker;

import org.json.JSONException;
import org.json.JSONObject;

public final class SdkLogUploadTask implements Runnable {
    public final long logId;
    public final long clockMs;
    public final int level;
    public final String tag;
    public final String msg;
    public final String eventKey;
    public final LogService logService;

    public SdkLogUploadTask(LogService logService, long logId, long clockMs,
                           int level, String tag, String msg, String eventKey) {
        this.logService = logService;
        this.logId = logId;
        this.clockMs = clockMs;
        this.level = level;
        this.tag = tag;
        this.msg = msg;
        this.eventKey = eventKey;
    }

    public final void upload() {
        JSONObject event = logService.createLogEvent(logId);
        // With a null event from the service, nothing is uploaded.
        if (event != null) {
            try {
                JSONObject msgObj = new JSONObject();
                msgObj.put("clockMs", clockMs);
                msgObj.put("level", level);
                msgObj.put("tag", tag);
                msgObj.put("msg", msg);
                // The message is a JSON object turned into a string, not a nested object.
                event.put("event_key", eventKey).put("message", HandlerUtils.toJsonString(msgObj));
                LogUploader uploader = logService.uploader;
                // Without an uploader the event is built and then dropped.
                if (uploader != null) {
                    uploader.upload(event);
                }
            } catch (JSONException e) {
                TryCatchGuardChecker.doCheck(e);
            }
        }
    }

    @Override
    public final void run() {
        TraceLogger.begin("LiveStreamLogService@648d.uploadSDKLogEvent$1");
        try {
            upload();
        } catch (Throwable e) {
            TryCatchGuardChecker.doCheck(e);
            // Failures go to the catch checker first. A failure is rethrown only when
            // ExceptionFilter does not swallow it.
            if (!ExceptionFilter.shouldSwallow(e)) {
                throw e;
            }
        }
        TraceLogger.end("LiveStreamLogService@648d.uploadSDKLogEvent$1");
    }
}
