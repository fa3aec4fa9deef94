// Stand-in for Mixpanel (not served here): nothing is sent anywhere; the distinct id, super
// properties, people profile, event timers and tracked events are kept in memory, one instance per
// project token. getTrackedEvents lets a test read what was tracked.
package com.mixpanel.android.mpmetrics;

import android.content.Context;
import android.util.Pair;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;
import org.json.JSONException;
import org.json.JSONObject;

public class MixpanelAPI {
    private static final Map<String, MixpanelAPI> instances = new HashMap<>();

    private String distinctId = UUID.randomUUID().toString();
    private JSONObject superProperties = new JSONObject();
    private final Map<String, Long> timedEvents = new HashMap<>();
    private final List<Pair<String, JSONObject>> events = new ArrayList<>();
    private final People people = new People();

    private MixpanelAPI() {
    }

    /**
     * The context is ignored here; instances are keyed by the token alone.
     */
    public static synchronized MixpanelAPI getInstance(Context context, String token) {
        MixpanelAPI api = instances.get(token);
        if (api == null) {
            api = new MixpanelAPI();
            instances.put(token, api);
        }
        return api;
    }

    public synchronized String getDistinctId() {
        return distinctId;
    }

    public synchronized void identify(String distinctId) {
        this.distinctId = distinctId;
    }

    /** Links alias to original (the current distinct id when null). */
    public synchronized void alias(String alias, String original) {
        Map<String, Object> properties = new HashMap<>();
        properties.put("alias", alias);
        properties.put("original", original != null ? original : distinctId);
        trackMap("$create_alias", properties);
    }

    public synchronized void registerSuperPropertiesMap(Map<String, Object> properties) {
        // A null map throws a NullPointerException here, while the real library logs an error and
        // ignores it.
        putAll(superProperties, properties);
    }

    public synchronized JSONObject getSuperProperties() {
        return copy(superProperties);
    }

    public synchronized void timeEvent(String eventName) {
        timedEvents.put(eventName, System.currentTimeMillis());
    }

    public synchronized void clearTimedEvent(String eventName) {
        timedEvents.remove(eventName);
    }

    /** Records the event with the super properties, the given ones and, if it was timed, its $duration. */
    public synchronized void trackMap(String eventName, Map<String, Object> properties) {
        JSONObject event = copy(superProperties);
        if (properties != null) putAll(event, properties);
        Long started = timedEvents.remove(eventName);
        try {
            event.put("distinct_id", distinctId);
            if (started != null) event.put("$duration", (System.currentTimeMillis() - started) / 1000.0);
        } catch (JSONException e) {
            throw new IllegalStateException(e);
        }
        events.add(Pair.create(eventName, event));
    }

    public synchronized List<Pair<String, JSONObject>> getTrackedEvents() {
        return new ArrayList<>(events);
    }

    public People getPeople() {
        return people;
    }

    /** Forgets the user: a new distinct id and no super properties, timers or profile. */
    public synchronized void reset() {
        distinctId = UUID.randomUUID().toString();
        superProperties = new JSONObject();
        timedEvents.clear();
        people.reset();
    }

    /** The people profile of the user. */
    public class People {
        private String distinctId;
        private JSONObject properties = new JSONObject();

        public void identify(String distinctId) {
            synchronized (MixpanelAPI.this) {
                this.distinctId = distinctId;
            }
        }

        public void setMap(Map<String, Object> values) {
            synchronized (MixpanelAPI.this) {
                putAll(properties, values);
            }
        }

        private void reset() {
            distinctId = null;
            properties = new JSONObject();
        }
    }

    private static void putAll(JSONObject target, Map<String, Object> values) {
        try {
            for (Map.Entry<String, Object> e : values.entrySet()) target.put(e.getKey(), JSONObject.wrap(e.getValue()));
        } catch (JSONException e) {
            throw new IllegalStateException(e);
        }
    }

    private static JSONObject copy(JSONObject o) {
        try {
            return new JSONObject(o.toString());
        } catch (JSONException e) {
            throw new IllegalStateException(e);
        }
    }
}
