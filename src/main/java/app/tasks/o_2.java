/*
 * Forwards the database only; subclasses give createQuery and bind, which fills each entity's
 * statement.
 */
package app.tasks;

import androidx.room.RoomDatabase;

/** Room's EntityDeletionOrUpdateAdapter under its R8 name. */
public abstract class o_2<T> extends androidx.room.EntityDeletionOrUpdateAdapter<T> {
    public o_2(RoomDatabase database) {
        super(database);
    }
}
