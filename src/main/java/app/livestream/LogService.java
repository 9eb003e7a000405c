package app.livestream;

import org.json.JSONException;
import org.json.JSONObject;

/** SDK log session: numbers log events and hands them to its uploader. */
public class LogService {
    public LogUploader uploader;
    public boolean sessionActive;
    public int sessions;

    /** Null when no session has been started. */
    public JSONObject createLogEvent(long logId) {
        if (sessions == 0) {
            return null;
        }
        try {
            return new JSONObject().put("log_id", logId).put("session", sessions);
        } catch (JSONException e) {
            return null;
        }
    }

    public void startSession() {
        sessionActive = true;
        sessions++;
    }

    public void stop() {
        sessionActive = false;
    }
}
