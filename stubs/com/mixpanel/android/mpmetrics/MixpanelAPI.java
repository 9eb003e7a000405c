// Stand-in for the Mixpanel analytics SDK, under its own member names (the served SDK sends to Mixpanel's servers,
// which can't be had here): keeps, per app and token, what it was given so a caller can read it back. Nothing is sent.
package com.mixpanel.android.mpmetrics;

import android.content.Context;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.UUID;
import java.util.WeakHashMap;

public class MixpanelAPI {

    private static final Map<Context, Map<String, MixpanelAPI>> instances = new WeakHashMap<>();

    /** Tracked events in order: names, and the properties given with each. */
    public final List<String> eventNames = new ArrayList<>();
    public final List<Map<String, Object>> eventProperties = new ArrayList<>();
    /** Alias to the id it stands for. */
    public final Map<String, String> aliases = new HashMap<>();
    public JSONObject superProperties = new JSONObject();
    public People people = new People();
    public String distinctId = UUID.randomUUID().toString();
    public boolean optedOut;
    public int flushes;
    public int resets;

    private MixpanelAPI(boolean optedOut) {
        this.optedOut = optedOut;
    }

    /** One instance per app and token; a new one starts opted out when optedOut is true. */
    public static synchronized MixpanelAPI getInstance(Context context, String token, boolean optedOut) {
        Map<String, MixpanelAPI> byToken = instances.get(context.getApplicationContext());
        if (byToken == null) {
            byToken = new HashMap<>();
            instances.put(context.getApplicationContext(), byToken);
        }
        MixpanelAPI api = byToken.get(token);
        if (api == null) {
            api = new MixpanelAPI(optedOut);
            byToken.put(token, api);
        }
        return api;
    }

    /** Tracks an event, unless opted out. */
    public void trackMap(String name, Map<String, Object> properties) {
        if (optedOut)
            return;
        eventNames.add(name);
        eventProperties.add(new HashMap<>(properties));
    }

    /** Flushes the tracked events. */
    public void flush() {
        flushes++;
    }

    /** Forgets the user: a new anonymous id, no super or people properties. */
    public void reset() {
        distinctId = UUID.randomUUID().toString();
        superProperties = new JSONObject();
        people = new People();
        resets++;
    }

    /** Makes alias stand for original, or for the current id when original is null. */
    public void alias(String alias, String original) {
        aliases.put(alias, original == null ? distinctId : original);
    }

    public String getDistinctId() {
        return distinctId;
    }

    /** Identifies the user: the id events are sent under. */
    public void identify(String id) {
        distinctId = id;
    }

    public People getPeople() {
        return people;
    }

    /** Registers super properties, kept beside those registered before. */
    public void registerSuperProperties(JSONObject properties) {
        if (properties == null)
            return;
        try {
            for (Iterator<String> keys = properties.keys(); keys.hasNext(); ) {
                String key = keys.next();
                superProperties.put(key, properties.get(key));
            }
        } catch (JSONException e) {
            throw new IllegalArgumentException(e);
        }
    }

    public boolean hasOptedOutTracking() {
        return optedOut;
    }

    /** Opts in to tracking. */
    public void optInTracking() {
        optedOut = false;
    }

    /** The user profile: its id and properties. */
    public static class People {
        public String id;
        public final Map<String, Object> properties = new HashMap<>();

        public void identify(String id) {
            this.id = id;
        }

        public void set(String key, Object value) {
            properties.put(key, value);
        }
    }
}
