/*
 * A single method: log an event by name, with its parameters in a Bundle.
 */
package app.analyticsevents;

import android.os.Bundle;

/** Crashlytics' analytics event logger as the merged lambda classes name it; the app holds no Crashlytics of its own. */
public interface EventLogger {
    void logEvent(String name, Bundle params);
}
