/*
 * Adds only a public constructor that passes the RoomDatabase to l0_2; subclasses provide
 * everything else.
 */
package app.tasks;

import androidx.room.RoomDatabase;

/** Room's SharedSQLiteStatement under the name that the user progress DAO uses. */
public abstract class SharedStatement extends l0_2 {
    public SharedStatement(RoomDatabase database) {
        super(database);
    }
}
