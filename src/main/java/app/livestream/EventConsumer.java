/*
 * Single-method sink that takes a JSON object and returns nothing.
 */
package app.livestream;

import org.json.JSONObject;

public interface EventConsumer {
    void consume(JSONObject json);
}
