/*
 * Forwards to AppLogger.log, so messages go out at debug level, formatted the same way.
 */
package logging;

/** The app's logger under the name some files use: hands on to AppLogger. */
public final class Logger {
    private Logger() {
    }

    public static void log(String message, Object... args) {
        AppLogger.log(message, args);
    }
}
