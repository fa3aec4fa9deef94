/*
 * Holds a shared stateless instance that logs a Throwable appended to a fixed
 * "sendExercisesEndSessionResult Failed:" prefix, plus two independent static string helpers.
 */
package app.exercise;

import logging.AppLogger;

import app.shared.StringHelpers;

public final class SessionErrorLogger implements ol.d_2 {
    public static final SessionErrorLogger INSTANCE = new SessionErrorLogger();

    @Override
    public void f(Object obj) {
        AppLogger.log(StringHelpers.appendThrowable((Throwable) obj, android.support.v4.media.a_2.c("sendExercisesEndSessionResult Failed:")));
    }

    /**
     * Mutates the caller's builder and returns all of its contents, not just the added part. For
     * example, a builder holding "a" with ("b", ';') returns "ab;".
     */
    public static String appendToString(StringBuilder sb, String str, char c) {
        sb.append(str);
        sb.append(c);
        return sb.toString();
    }

    /**
     * Maps 1 to RUN_AS_NON_EXPEDITED_WORK_REQUEST and 2 to DROP_WORK_REQUEST; any other int,
     * including 0, yields the four-letter string "null" rather than a null reference.
     */
    public static String workRequestName(int i) {
        return i != 1 ? i != 2 ? "null" : "DROP_WORK_REQUEST" : "RUN_AS_NON_EXPEDITED_WORK_REQUEST";
    }
}
