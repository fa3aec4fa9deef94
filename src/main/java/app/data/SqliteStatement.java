/*
 * Adds running the statement for a single long or an affected-row count.
 */
package app.data;

public interface SqliteStatement extends SqliteProgram {

    long simpleQueryForLong();

    int executeUpdateDelete();
}
