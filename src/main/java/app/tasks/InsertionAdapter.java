/*
 * Adds nothing to p_2 except a public constructor that hands the RoomDatabase up; subclasses
 * supply everything else.
 */
package app.tasks;

import androidx.room.RoomDatabase;

/** Room's EntityInsertionAdapter under the name that the user progress DAO uses. */
public abstract class InsertionAdapter<T> extends p_2<T> {
    public InsertionAdapter(RoomDatabase database) {
        super(database);
    }
}
