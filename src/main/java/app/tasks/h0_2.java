/*
 * Serves one pooled RoomSQLiteQuery as a SupportSQLiteQuery by forwarding getSql, bindTo and
 * getArgCount; D keeps the SQL read at construction. After n the query is back in Room's pool, so
 * this wrapper must not be used again.
 */
package app.tasks;

import androidx.room.RoomSQLiteQuery;
import androidx.sqlite.db.SupportSQLiteProgram;
import androidx.sqlite.db.SupportSQLiteQuery;

/**
 * Room's RoomSQLiteQuery under its R8 name: h acquires one from Room's pool, n releases it, D is its SQL;
 * p0 and u bind null and text.
 */
public class h0_2 implements SupportSQLiteQuery {
    private final RoomSQLiteQuery query;
    public final String D;

    protected h0_2(RoomSQLiteQuery query) {
        this.query = query;
        this.D = query.getSql();
    }

    /**
     * SQL with two ? marks needs argCount 2, then bound as u(1, ...) and u(2, ...).
     */
    public static h0_2 h(String sql, int argCount) {
        return new h0_2(RoomSQLiteQuery.acquire(sql, argCount));
    }

    public void p0(int index) {
        query.bindNull(index);
    }

    public void u(int index, String value) {
        query.bindString(index, value);
    }

    public void n() {
        query.release();
    }

    @Override
    public String getSql() {
        return query.getSql();
    }

    @Override
    public void bindTo(SupportSQLiteProgram statement) {
        query.bindTo(statement);
    }

    @Override
    public int getArgCount() {
        return query.getArgCount();
    }
}
