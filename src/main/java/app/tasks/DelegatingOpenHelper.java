/*
 * Wraps another SqliteOpenHelper, passing name lookups and write-ahead-logging changes straight to
 * delegate and exposing it through getDelegate, while close acts on the separate database field.
 */
package app.tasks;

import app.data.SqliteDatabase;
import app.data.SqliteOpenHelper;
import app.data.SqliteStatement;

import java.util.ArrayList;
import java.util.Objects;

public final class DelegatingOpenHelper implements SqliteOpenHelper, DelegateProvider {
    /**
     * Assigned from outside; every forwarding method needs it set first, or a NullPointerException
     * follows.
     */
    public SqliteOpenHelper delegate;
    public StubDatabase database;

    @Override
    public String getDatabaseName() {
        return this.delegate.getDatabaseName();
    }

    @Override
    public SqliteDatabase getWritableDatabase() {
        Objects.requireNonNull(this.database);
        throw null;
    }

    @Override
    public void setWriteAheadLoggingEnabled(boolean enable) {
        this.delegate.setWriteAheadLoggingEnabled(enable);
    }

    @Override
    public SqliteOpenHelper getDelegate() {
        return this.delegate;
    }

    @Override
    public void close() {
        try {
            this.database.close();
        } catch (Throwable e3) {
            throw e3;
        }
    }

    public static final class StubDatabase implements SqliteDatabase {
        @Override
        public void close() {
            throw null;
        }
    }

    public static class StatementArgs implements SqliteStatement {
        /**
         * Holds SQL text together with its bind arguments in a list.
         */
        public ArrayList<Object> bindArgs;

        public String sql;
    }
}
