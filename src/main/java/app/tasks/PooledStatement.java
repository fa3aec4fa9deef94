/*
 * Keeps reusable statement holders in a shared pool keyed by capacity. obtain takes one that can
 * hold the requested argument count or builds a new one, and the bind methods record a type code
 * and value per 1-based index. copyTo replays those bindings onto a real program, and recycle
 * returns the holder to the pool. Pool access is synchronized on the pool itself.
 */
package app.tasks;

import java.util.Map;
import java.util.TreeMap;

import app.data.SqlStatement;
import app.data.SqliteProgram;

public class PooledStatement implements SqlStatement, SqliteProgram {
    public static final TreeMap<Integer, PooledStatement> POOL = new TreeMap<>();

    public volatile String sql;
    public int bindCount;
    public final int capacity;
    public final int[] bindTypes;
    public final long[] longValues;
    public final double[] doubleValues;
    public final String[] stringValues;
    public final byte[][] blobValues;

    public static PooledStatement obtain(String sql, int argumentCount) {
        synchronized (POOL) {
            // ceilingEntry picks the smallest pooled capacity of at least argumentCount. With
            // capacities 4 and 10 pooled, a request for 6 takes the 10 and removes it from the
            // pool, so one holder is not handed out twice while in use.
            Map.Entry<Integer, PooledStatement> ceilingEntry = POOL.ceilingEntry(argumentCount);
            if (ceilingEntry != null) {
                POOL.remove(ceilingEntry.getKey());
                PooledStatement value = ceilingEntry.getValue();
                value.sql = sql;
                value.bindCount = argumentCount;
                return value;
            }
        }
        PooledStatement pooledStatement = new PooledStatement(argumentCount);
        pooledStatement.sql = sql;
        pooledStatement.bindCount = argumentCount;
        return pooledStatement;
    }

    @Override
    public void bindNull(int index) {
        // Type codes 1 to 5 stand for null, long, double, string and blob; a slot that was never
        // bound keeps 0, and copyTo skips it.
        this.bindTypes[index] = 1;
    }

    @Override
    public void bindLong(int index, long value) {
        this.bindTypes[index] = 2;
        this.longValues[index] = value;
    }

    @Override
    public void bindDouble(int index, double value) {
        this.bindTypes[index] = 3;
        this.doubleValues[index] = value;
    }

    @Override
    public void bindString(int index, String value) {
        this.bindTypes[index] = 4;
        this.stringValues[index] = value;
    }

    @Override
    public void bindBlob(int index, byte[] value) {
        this.bindTypes[index] = 5;
        this.blobValues[index] = value;
    }

    @Override
    public String getSql() {
        return this.sql;
    }

    @Override
    public void copyTo(SqliteProgram program) {
        // Indexes run from 1 to bindCount, matching SQLite's 1-based parameters, which is why the
        // arrays have capacity + 1 slots.
        for (int index = 1; index <= this.bindCount; index++) {
            int type = this.bindTypes[index];
            if (type == 1) {
                program.bindNull(index);
            } else if (type == 2) {
                program.bindLong(index, this.longValues[index]);
            } else if (type == 3) {
                program.bindDouble(index, this.doubleValues[index]);
            } else if (type == 4) {
                program.bindString(index, this.stringValues[index]);
            } else if (type == 5) {
                program.bindBlob(index, this.blobValues[index]);
            }
        }
    }

    public void recycle() {
        synchronized (POOL) {
            // Entries are keyed by capacity, so recycling a second holder of the same capacity
            // replaces the first. Past 15 entries, the largest capacities are dropped until 10
            // remain: 16 entries lose 6.
            POOL.put(capacity, this);
            if (POOL.size() > 15) {
                for (int size = POOL.size() - 10; size > 0; size--) {
                    TreeMap<Integer, PooledStatement> treeMap = POOL;
                    treeMap.remove(treeMap.descendingKeySet().iterator().next());
                }
            }
        }
    }

    public PooledStatement(int capacity) {
        this.capacity = capacity;
        int size = capacity + 1;
        this.bindTypes = new int[size];
        this.longValues = new long[size];
        this.doubleValues = new double[size];
        this.stringValues = new String[size];
        this.blobValues = new byte[size][];
    }

    @Override
    public void close() {
    }
}
