/*
 * Collects rows into a list the caller owns: b walks a Cursor and appends one b_2 per row, pairing
 * column 0 as the id with the fixed context and the store's O reading of that row.
 */
package p7;

import android.database.Cursor;

import java.util.List;

/**
 * Datatransport's reader of the events table under its R8 name: each row of the cursor becomes a
 * persisted event of the context, the event itself read by the store.
 */
public final class t_2 implements app.callbacks3.y_2.b_2 {
    private final app.callbacks3.y_2 store;
    private final List<j_2> events;
    private final i7.p_2 context;

    public t_2(app.callbacks3.y_2 store, List<j_2> events, i7.p_2 context) {
        this.store = store;
        this.events = events;
        this.context = context;
    }

    @Override
    public Object b(Object value) {
        Cursor cursor = (Cursor) value;
        while (cursor.moveToNext()) {
            events.add(new b_2(cursor.getLong(0), context, store.O(cursor)));
        }
        // The return is always null; results reach the caller only through the events list it
        // passed in.
        return null;
    }
}
