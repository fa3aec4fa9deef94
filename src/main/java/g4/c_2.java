/*
 * Static forwards to Room's DBUtil for dropping FTS sync triggers and for running a query.
 */
package g4;

import android.database.Cursor;
import android.os.CancellationSignal;
import androidx.room.RoomDatabase;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteQuery;

/** Room's DBUtil under its R8 name: a is dropFtsSyncTriggers, b is query. */
public final class c_2 {
    private c_2() {
    }

    public static void a(SupportSQLiteDatabase db) {
        // Removes the triggers Room made to keep FTS tables in step with their content tables.
        DBUtil.dropFtsSyncTriggers(db);
    }

    public static Cursor b(RoomDatabase db, SupportSQLiteQuery query, boolean maybeCopy, CancellationSignal signal) {
        // maybeCopy lets DBUtil return an in-memory copy of a windowed cursor; signal may be null
        // for a query that cannot be cancelled.
        return DBUtil.query(db, query, maybeCopy, signal);
    }
}
