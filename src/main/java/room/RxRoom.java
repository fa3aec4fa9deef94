/*
 * Room query streams, rewrapped as this project's rx.Single and rx.Flowable.
 */
package room;

import androidx.room.EmptyResultSetException;
import java.util.concurrent.Callable;

/** Room's RxRoom, handing back its streams under the names that the user DAO returns. */
public final class RxRoom {
    private RxRoom() {
    }

    /** A Single of the query's value; a query that finds nothing fails with EmptyResultSetException, as Room's does. */
    public static <T> rx.Single<T> createSingle(Callable<? extends T> callable) {
        return new rx.Single<>(io.reactivex.Single.<T>create(emitter -> {
            // The query runs once per subscription, on the subscribing thread; an exception it
            // throws fails the Single through create.
            T value = callable.call();
            if (value == null) {
                emitter.tryOnError(new EmptyResultSetException("Query returned empty result set"));
            } else {
                emitter.onSuccess(value);
            }
        }));
    }

    public static <T> rx.Flowable<T> createFlowable(androidx.room.RoomDatabase database, boolean inTransaction,
            String[] tableNames, Callable<T> callable) {
        // Room's createFlowable re-runs the callable each time one of tableNames is invalidated.
        return new rx.Flowable<>(androidx.room.RxRoom.createFlowable(database, tableNames, callable));
    }
}
