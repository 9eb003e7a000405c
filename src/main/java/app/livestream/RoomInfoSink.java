package app.livestream;

import org.json.JSONObject;

/** Receives report events with their JSON payload. */
public interface RoomInfoSink {
    void report(String event, JSONObject json);
}
