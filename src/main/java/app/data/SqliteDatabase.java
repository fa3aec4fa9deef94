/*
 * Declares a closeable SQLite database abstraction covering transactions, plain and structured
 * queries, statement compilation, and SQL execution with or without bound arguments.
 */
package app.data;

import android.database.Cursor;
import android.os.CancellationSignal;
import android.util.Pair;

import java.io.Closeable;
import java.util.List;

public interface SqliteDatabase extends Closeable {
    void beginTransaction();

    void execSqlWithArgs(String sql, Object[] bindArgs);

    void endTransaction();

    Cursor rawQuery(String query);

    Cursor query(SqliteQuery query);

    void setTransactionSuccessful();

    boolean isOpen();

    String getPath();

    /**
     * The CancellationSignal lets another thread cancel a running query.
     */
    Cursor queryWithCancel(SqliteQuery query,
                           CancellationSignal cancellationSignal);

    void releaseResources();

    List<Pair<String, String>> getAttachedDbs();

    void execSql(String sql);

    boolean isWriteAheadLoggingEnabled();

    SqliteStatement compileStatement(String sql);

    boolean inTransaction();
}
