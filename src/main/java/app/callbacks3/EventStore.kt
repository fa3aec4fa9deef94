/*
 * Exposes a metrics clock through Clock, a single-method interface so that a lambda can supply it.
 * DatabaseTransaction's argument type T & Any is the definitely non-null form of T.
 */
package app.callbacks3

/**
 * Datatransport's SQLiteEventStore under the name the Kotlin callbacks use (y_2 is its R8 name);
 * the app makes none.
 */
abstract class EventStore {
    /** The store's clock of metrics uploads. */
    abstract val metrics: Clock

    fun interface Clock {
        fun getTime(): Long
    }

    /** Work that runs in one transaction of the store's database. */
    interface DatabaseTransaction<T, R> {
        fun apply(t: T & Any): R
    }
}
