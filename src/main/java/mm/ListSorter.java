/*
 * update hands the card type unchanged to the shared ExerciseProgressTracker instance; nothing
 * else is done here.
 */
package mm;

import tracking.ExerciseProgressTracker;

/** The session progress tracker's card count, as the session's lambdas call it. */
public final class ListSorter {
    private ListSorter() {
    }

    public static void update(String cardType) {
        ExerciseProgressTracker.INSTANCE.update(cardType);
    }
}
