/*
 * Static Java-facing logging calls that hand their arguments unchanged to logging.AppLogger.
 */
package app.log;

/** The app's logger under the name some Java files use: hands on to logging.AppLogger. */
public final class AppLogger {
    /**
     * Private, so the class serves only as a holder for static methods.
     */
    private AppLogger() {
    }

    public static void logError(String message) {
        logging.AppLogger.logError(message);
    }

    public static void logException(Throwable throwable, String message) {
        logging.AppLogger.logException(throwable, message);
    }
}
