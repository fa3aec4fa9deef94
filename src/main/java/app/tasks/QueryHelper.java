/*
 * Static helpers that call room.RxRoom and wrap the result in SingleResult or ResultStream.
 * createFlow passes the database, transaction flag, table names and query through unchanged. The
 * private constructor means the class is never instantiated.
 */
package app.tasks;

import java.util.concurrent.Callable;
import reactive.ResultStream;
import reactive.SingleResult;

/** Room's RxRoom under the name that the user progress DAO uses: createSingle and createFlow (createFlowable). */
public final class QueryHelper {
    private QueryHelper() {
    }

    public static <T> SingleResult<T> createSingle(Callable<? extends T> callable) {
        return new SingleResult<>(room.RxRoom.createSingle(callable));
    }

    public static <T> ResultStream<T> createFlow(androidx.room.RoomDatabase database, boolean inTransaction,
            String[] tableNames, Callable<T> callable) {
        return new ResultStream<>(room.RxRoom.createFlowable(database, inTransaction, tableNames, callable));
    }
}
