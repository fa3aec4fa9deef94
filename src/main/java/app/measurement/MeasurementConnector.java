/*
 * Two calls: registering a listener for an origin, and logging a named event with a Bundle under
 * an origin.
 */
package app.measurement;

import android.os.Bundle;

/**
 * Analytics' connector as Crashlytics reaches it, under the name the merged lambda classes use:
 * a listener registered for an origin (a handle, or null when the origin is taken) and events
 * logged under an origin. The app holds no such connector.
 */
public interface MeasurementConnector {
    ListenerHandle registerListener(String origin, Object listener);

    void logEvent(String origin, String name, Bundle params);

    /**
     * Declares no members, so a caller can only keep the handle and pass it on.
     */
    interface ListenerHandle {
    }
}
