/*
 * Forwards to InvalidationTracker, which watches tableNames; viewTables maps each view to the
 * tables it reads, so their changes also invalidate the view.
 */
package app.tasks;

import androidx.room.RoomDatabase;
import java.util.Map;
import java.util.Set;

/** Room's InvalidationTracker under its R8 name. */
public class r_2 extends androidx.room.InvalidationTracker {
    public r_2(RoomDatabase database, Map<String, String> shadowTablesMap, Map<String, Set<String>> viewTables,
            String... tableNames) {
        super(database, shadowTablesMap, viewTables, tableNames);
    }
}
