/*
 * logEvent passes name and params to the wrapped logger unchanged and returns when that call
 * returns; timeout and unit sit in public final fields.
 */
package app.analyticsevents;

import android.os.Bundle;

import java.util.concurrent.TimeUnit;

/** Crashlytics' event logger that may wait for an event to be recorded (up to the timeout it is given); it hands each event to its logger. */
public final class BlockingEventLogger implements EventLogger {
    /**
     * Fixed at construction, so an instance always forwards to the same logger.
     */
    private final EventLogger logger;
    public final int timeout;
    public final TimeUnit unit;

    public BlockingEventLogger(EventLogger logger, int timeout, TimeUnit unit) {
        this.logger = logger;
        this.timeout = timeout;
        this.unit = unit;
    }

    @Override
    public void logEvent(String name, Bundle params) {
        logger.logEvent(name, params);
    }
}
