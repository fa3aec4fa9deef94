/*
 * Holds one shared string constant; the private constructor stops instances.
 */
package gk;

/** The card types the session's progress tracker counts. */
public final class AppConstants {
    public static final String EXPLANATION = "explanation";

    private AppConstants() {
    }
}
