package app.tasks;

import androidx.sqlite.db.SupportSQLiteDatabase;

/** Room's RoomDatabase under its R8 name. */
public abstract class f0_2 extends androidx.room.RoomDatabase {
    /** RoomDatabase.Callback: a is its onOpen, which the open helpers call on each callback. */
    public abstract static class b_2 extends androidx.room.RoomDatabase.Callback {
        public void a(SupportSQLiteDatabase db) {
            onOpen(db);
        }
    }
}
