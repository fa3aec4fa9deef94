/*
 * a wraps the Builder from Room.databaseBuilder in f0_2.a_2, through which callers chain c() and
 * then b() to build.
 */
package app.tasks;

import android.content.Context;

import androidx.room.Room;

/** Room under its R8 name: a(...) is databaseBuilder. */
public class b0_2 {
    protected b0_2() {
    }

    public static f0_2.a_2 a(Context context, Class<? extends androidx.room.RoomDatabase> database, String name) {
        return new f0_2.a_2(Room.databaseBuilder(context, database, name));
    }
}
