/*
 * Binds typed values to numbered parameters of a compiled, closeable SQL program.
 */
package app.data;

import java.io.Closeable;

public interface SqliteProgram extends Closeable {

    void bindDouble(int index, double value);

    void bindLong(int index, long value);

    void bindBlob(int index, byte[] value);

    void bindNull(int index);

    void bindString(int index, String value);

}
