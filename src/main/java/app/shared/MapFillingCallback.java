/*
 * Reads a Cursor to its end and groups rows into the shared map by the long in column 0. Each id
 * gets one HashSet, created the first time that id is seen, and every row adds a y_2.c_2 built
 * from the strings in columns 1 and 2. The map is filled in place and b always returns null, so
 * callers read the map afterwards.
 */
package app.shared;

import android.database.Cursor;

import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;

import app.callbacks3.y_2;

/**
 * Reads the rows of event_metadata (event_id, name, value) into the map, one set of entries per
 * event id (kind 1).
 */
public final class MapFillingCallback implements y_2.b_2 {
    public final Map<Long, Set<y_2.c_2>> map;
    public final int kind;

    public MapFillingCallback(HashMap map, int kind) {
        this.map = map;
        this.kind = kind;
    }

    @Override
    public Object b(Object value) {
        Cursor cursor = (Cursor) value;
        while (cursor.moveToNext()) {
            long eventId = cursor.getLong(0);
            Set<y_2.c_2> entries = map.get(eventId);
            if (entries == null) {
                entries = new HashSet<>();
                map.put(eventId, entries);
            }
            entries.add(new y_2.c_2(cursor.getString(1), cursor.getString(2)));
        }
        return null;
    }
}
