/*
 * For inserts: subclasses give createQuery and bind each entity's values in bind.
 */
package app.tasks;

import androidx.room.RoomDatabase;

/** Room's EntityInsertionAdapter under its R8 name. */
public abstract class p_2<T> extends androidx.room.EntityInsertionAdapter<T> {
    public p_2(RoomDatabase database) {
        super(database);
    }
}
