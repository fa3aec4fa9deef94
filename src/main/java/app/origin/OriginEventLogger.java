/*
 * Adapts EventLogger to MeasurementConnector by fixing the origin argument. Every event goes out
 * under that one origin.
 */
package app.origin;

import android.os.Bundle;

import app.analyticsevents.EventLogger;
import app.measurement.MeasurementConnector;

/** Crashlytics' event logger that logs through the analytics connector under Crashlytics' origin ("clx"). */
public final class OriginEventLogger implements EventLogger {
    private final MeasurementConnector connector;

    public OriginEventLogger(MeasurementConnector connector) {
        this.connector = connector;
    }

    @Override
    public void logEvent(String name, Bundle params) {
        // Name and params are passed through as given.
        connector.logEvent("clx", name, params);
    }
}
