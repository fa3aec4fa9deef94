/*
 * Wraps one Room TableInfo, which code can either build from the wrapper types nested here or read
 * from a live database. equals and hashCode both defer to TableInfo, so two wrappers are equal
 * exactly when TableInfo finds their name, columns, foreign keys and indices equal.
 */
package g4;

import androidx.room.util.TableInfo;
import androidx.sqlite.db.SupportSQLiteDatabase;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;

/**
 * Room's TableInfo under its R8 name, with Column (a_2), ForeignKey (b_2) and Index (d_3): a reads a
 * table's layout from the database; equals and toString are TableInfo's.
 */
public final class d_2 {
    private final TableInfo info;

    private d_2(TableInfo info) {
        this.info = info;
    }

    /**
     * Unwraps each wrapper into a new collection, leaving the caller's map and sets unchanged; map
     * keys are kept as given.
     */
    public d_2(String name, Map<String, a_2> columns, Set<b_2> foreignKeys, Set<d_3> indices) {
        Map<String, TableInfo.Column> cols = new HashMap<>();
        columns.forEach((key, column) -> cols.put(key, column.column));
        Set<TableInfo.ForeignKey> keys = new HashSet<>();
        foreignKeys.forEach(key -> keys.add(key.key));
        Set<TableInfo.Index> idx = new HashSet<>();
        indices.forEach(index -> idx.add(index.index));
        this.info = new TableInfo(name, cols, keys, idx);
    }

    public static d_2 a(SupportSQLiteDatabase db, String tableName) {
        return new d_2(TableInfo.read(db, tableName));
    }

    @Override
    public boolean equals(Object other) {
        // Only another d_2 can be equal; a bare TableInfo never is.
        return other instanceof d_2 && info.equals(((d_2) other).info);
    }

    @Override
    public int hashCode() {
        return info.hashCode();
    }

    @Override
    public String toString() {
        return info.toString();
    }

    public static final class a_2 {
        final TableInfo.Column column;

        public a_2(String name, String type, boolean notNull, int primaryKeyPosition, String defaultValue,
                int createdFrom) {
            // createdFrom records where the column description came from, and TableInfo uses it
            // when deciding whether default values must match.
            column = new TableInfo.Column(name, type, notNull, primaryKeyPosition, defaultValue, createdFrom);
        }
    }

    public static final class b_2 {
        final TableInfo.ForeignKey key;

        public b_2(TableInfo.ForeignKey key) {
            this.key = key;
        }
    }

    public static final class d_3 {
        final TableInfo.Index index;

        public d_3(TableInfo.Index index) {
            this.index = index;
        }
    }
}
