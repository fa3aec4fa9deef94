/*
 * Static forwarders behind a private constructor: debug and error pass the message on to
 * logging.AppLogger as given.
 */
package app.logging;

import logging.AppLogger;

/** The app's logger under the name some Java files use: hands on to logging.AppLogger. */
public final class AppLog {
    private AppLog() {
    }

    public static void debug(String message) {
        AppLogger.debug(message);
    }

    public static void error(String message) {
        AppLogger.error(message);
    }
}
