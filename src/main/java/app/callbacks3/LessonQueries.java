/*
 * A holder that cannot be instantiated. It groups RowMapper, which maps a cursor passed as Object
 * and may throw, and Row, an immutable pair of name and value whose third constructor argument is
 * not stored.
 */
package app.callbacks3;

/**
 * Datatransport's event store as the merged lambda of app.tasks names it: the mapper its queries
 * hand their cursors to (b) and the metadata row of an event. The app holds no datatransport.
 */
public final class LessonQueries {
    private LessonQueries() {
    }

    public interface RowMapper {
        Object b(Object cursor) throws Exception;
    }

    /** One metadata entry of an event: its name and value. */
    public static final class Row {
        public final String name;
        public final String value;

        public Row(String name, String value, Object marker) {
            this.name = name;
            this.value = value;
        }
    }
}
