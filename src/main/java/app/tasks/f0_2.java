/*
 * Adapts RoomDatabase's Builder and Callback to short names: a_2 wraps a Builder so setup chains
 * as c() then b(), and b_2's a forwards straight to onOpen.
 */
package app.tasks;

import androidx.sqlite.db.SupportSQLiteDatabase;

/** Room's RoomDatabase under its R8 name. */
public abstract class f0_2 extends androidx.room.RoomDatabase {
    /** RoomDatabase.Builder: c() falls back to a destructive migration, b() builds. */
    public static final class a_2 {
        private final androidx.room.RoomDatabase.Builder<?> builder;

        a_2(androidx.room.RoomDatabase.Builder<?> builder) {
            this.builder = builder;
        }

        public a_2 c() {
            // Without a migration for a version change, Room drops and recreates the tables, so
            // stored rows are lost.
            builder.fallbackToDestructiveMigration();
            return this;
        }

        public androidx.room.RoomDatabase b() {
            return builder.build();
        }
    }

    /** RoomDatabase.Callback: a is its onOpen, which the open helpers call on each callback. */
    public abstract static class b_2 extends androidx.room.RoomDatabase.Callback {
        public void a(SupportSQLiteDatabase db) {
            onOpen(db);
        }
    }
}
