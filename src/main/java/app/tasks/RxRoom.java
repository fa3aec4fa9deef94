/*
 * The same two static calls as QueryHelper, but wrapping room.RxRoom's results in ll.Single and
 * ll.Flowable. Arguments pass through unchanged.
 */
package app.tasks;

import java.util.concurrent.Callable;

/** Room's RxRoom under the name that the tutor and exercise progress DAOs import. */
public final class RxRoom {
    private RxRoom() {
    }

    public static <T> ll.Single<T> createSingle(Callable<? extends T> callable) {
        return new ll.Single<>(room.RxRoom.createSingle(callable));
    }

    public static <T> ll.Flowable<T> createFlowable(androidx.room.RoomDatabase database, boolean inTransaction,
            String[] tableNames, Callable<T> callable) {
        return new ll.Flowable<>(room.RxRoom.createFlowable(database, inTransaction, tableNames, callable));
    }
}
