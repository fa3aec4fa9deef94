/*
 * Static wrappers that Java can call over Kotlin's trim, split and contains, each passing its
 * arguments on unchanged.
 */
package en;

import java.util.List;
import kotlin.text.StringsKt;

/** Kotlin's string functions under their R8 names, as the app calls them. */
public final class q_2 {
    private q_2() {
    }

    /** trim() */
    public static CharSequence y0(CharSequence text) {
        // Trims the characters that Kotlin counts as whitespace from both ends.
        return StringsKt.trim(text);
    }

    /** split(delimiters, ignoreCase, limit); the last argument is the unused default mask. */
    public static List<String> s0(CharSequence text, String[] delimiters, boolean ignoreCase, int limit, int mask) {
        // A limit of 0 means no limit; e.g. "a,b,,c" split on "," gives [a, b, , c], with the
        // empty part kept.
        return StringsKt.split(text, delimiters, ignoreCase, limit);
    }

    /** contains(other, ignoreCase); the last argument is the unused default mask. */
    public static boolean a0(CharSequence text, CharSequence other, boolean ignoreCase, int mask) {
        // With ignoreCase true, "Kana" contains "KA".
        return StringsKt.contains(text, other, ignoreCase);
    }
}
