/*
 * An abstract base that adds one concrete helper, Z, to the abstract members declared here and to
 * those it inherits. Z hands a cursor to a step and closes that cursor whatever the step does.
 */
package app.callbacks3;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

/**
 * Datatransport's SQLiteEventStore under its R8 name (EventStore is its name in the Kotlin
 * callbacks), with the members the merged lambda classes reach; the app makes none.
 */
public abstract class y_2 extends EventStore implements p7.d_2, p7.c_2, q7.a_2 {
    public static f7.a_2 I;

    /** The store's limits; c is the most events one batch loads. */
    public Config G;

    public interface Config {
        int c();
    }

    /** A step run on a cursor or a database (the store's Function). */
    public interface b_2 {
        Object b(Object value);
    }

    /** One metadata entry of an event: a its name, b its value. */
    public static final class c_2 {
        public final String a;
        public final String b;

        public c_2(String a, String b) {
            this.a = a;
            this.b = b;
        }
    }

    /** The id of the context's row, or null when the context has none. */
    public abstract Long I(SQLiteDatabase database, i7.p_2 context);

    /** The event a row of the events table holds. */
    public abstract i7.l_2 O(Cursor cursor);

    /** Records events dropped for the reason. */
    public abstract void d(long count, m7.c_2.a_2 reason, String logSource);

    /** Runs the step on the cursor, then closes it. */
    public static Object Z(Cursor cursor, b_2 step) {
        // The finally block closes the cursor whether step.b returns or throws, and the step's
        // result or exception still reaches the caller. The step must not keep the cursor for
        // later use.
        try {
            return step.b(cursor);
        } finally {
            cursor.close();
        }
    }
}
