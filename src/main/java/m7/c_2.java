/*
 * Holds only the nested enum of three values; the private constructor allows no instances.
 */
package m7;

/** Datatransport's LogEventDropped under its R8 name: a_2 is its Reason, as the merged lambda classes name them. */
public final class c_2 {
    private c_2() {
    }

    public enum a_2 {
        MESSAGE_TOO_OLD,
        MAX_RETRIES_REACHED,
        INVALID_PAYLOD
    }
}
