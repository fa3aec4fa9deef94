/*
 * create takes a query from Room's pool with argCount bind slots and release returns it there, so
 * each create pairs with one release; sql holds the query's text.
 */
package app.tasks;

import androidx.room.RoomSQLiteQuery;

/** Room's RoomSQLiteQuery under the name that the user progress DAO uses: create, sql and release. */
public final class SqlQuery extends h0_2 {
    public final String sql;

    private SqlQuery(RoomSQLiteQuery query) {
        super(query);
        this.sql = D;
    }

    public static SqlQuery create(String sql, int argCount) {
        return new SqlQuery(RoomSQLiteQuery.acquire(sql, argCount));
    }

    public void release() {
        n();
    }
}
