/*
 * Static forwarder to Room's CursorUtil.getColumnIndex; the private constructor means it is never
 * instantiated.
 */
package database;

import android.database.Cursor;

/** Room's CursorUtil under the name that the user progress DAO uses: getColumnIndex. */
public final class ColumnUtil {
    private ColumnUtil() {
    }

    public static int getColumnIndex(Cursor cursor, String name) {
        return androidx.room.util.CursorUtil.getColumnIndex(cursor, name);
    }
}
