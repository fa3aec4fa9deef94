/*
 * Static forwarder to Room's DBUtil.query, with no instances.
 */
package database;

import android.database.Cursor;
import android.os.CancellationSignal;
import androidx.room.RoomDatabase;
import androidx.sqlite.db.SupportSQLiteQuery;

/** Room's DBUtil under the name that the user progress DAO uses: query. */
public final class CursorUtil {
    private CursorUtil() {
    }

    /**
     * All four arguments, including maybeCopy and the cancellation signal, pass to Room unchanged,
     * and Room's cursor is returned as is.
     */
    public static Cursor query(RoomDatabase db, SupportSQLiteQuery query, boolean maybeCopy, CancellationSignal signal) {
        return androidx.room.util.DBUtil.query(db, query, maybeCopy, signal);
    }
}
