/*
 * Forwards to CursorUtil.getColumnIndexOrThrow, which throws IllegalArgumentException when the
 * cursor has no column with that name.
 */
package g4;

import android.database.Cursor;

/** Room's CursorUtil under its R8 name: a is getColumnIndexOrThrow. */
public final class b_2 {
    private b_2() {
    }

    public static int a(Cursor cursor, String name) {
        return androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, name);
    }
}
