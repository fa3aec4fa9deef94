/*
 * Mutable holder grouping a context, flags, owner and observer, a bound flag, database objects and
 * a service connection, with no behaviour of its own.
 */
package app.tasks;

import android.content.Context;
import android.content.ServiceConnection;

import androidx.room.a_2;
import androidx.room.b_2;

import java.util.concurrent.atomic.AtomicBoolean;

public class ServiceState {
    public Context context;
    public int flags;
    public SortOrder owner;
    public SortOrder.Observer callbackStatus;
    /**
     * An AtomicBoolean lets the bound state be read and changed from several threads without
     * locking.
     */
    public AtomicBoolean isBound;
    public b_2 database;
    public a_2 invalidationTracker;
    public ServiceConnection serviceConnection;
}
