/*
 * Forwards the database only; subclasses give the SQL through createQuery.
 */
package app.tasks;

import androidx.room.RoomDatabase;

/** Room's SharedSQLiteStatement under its R8 name. */
public abstract class l0_2 extends androidx.room.SharedSQLiteStatement {
    public l0_2(RoomDatabase database) {
        super(database);
    }
}
