/*
 * Appends a resource string and one suffix character to a builder the caller gives.
 */
package el;

import android.content.Context;

/** R8 outline: a string resource with a character after it, appended to the builder it is given. */
public final class h_2 {
    private h_2() {
    }

    public static String c(Context context, int resId, StringBuilder builder, char suffix) {
        // Returns the builder's whole text, so earlier content stays in front; e.g. "Level " plus
        // "One" plus ':' gives "Level One:".
        return builder.append(context.getString(resId)).append(suffix).toString();
    }
}
