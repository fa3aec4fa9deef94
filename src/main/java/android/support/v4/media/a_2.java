/*
 * c returns a fresh StringBuilder already holding text, ready for appends.
 */
package android.support.v4.media;

/** An R8 outline: c starts a StringBuilder with the given text. */
public final class a_2 {
    private a_2() {
    }

    public static StringBuilder c(String text) {
        return new StringBuilder(text);
    }
}
