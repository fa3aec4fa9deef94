/*
 * warn gives AppLogger the pattern "%s: %s", with the tag as the first argument and the message as
 * the second.
 */
package app.logging;

import logging.AppLogger;

/** Warnings of the billing code, tagged with their source: hands on to logging.AppLogger. */
public class BillingLog {
    protected BillingLog() {
    }

    public static void warn(String tag, String message) {
        AppLogger.warn("%s: %s", tag, message);
    }
}
