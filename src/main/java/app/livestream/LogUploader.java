/*
 * Interface with one call, upload, which takes a single JSON event.
 */
package app.livestream;

import org.json.JSONObject;

public interface LogUploader {
    void upload(JSONObject event);
}
