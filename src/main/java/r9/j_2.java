/*
 * Static pass-throughs to Tasks: wait on a task, or wrap a ready value.
 */
package r9;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;
import java.util.concurrent.ExecutionException;

/** Play services' Tasks under its R8 name: a() is await, e() forResult. */
public final class j_2 {
    private j_2() {
    }

    /**
     * Blocks; rejected on the main thread, and a failure arrives wrapped in ExecutionException.
     */
    public static <T> T a(Task<T> task) throws ExecutionException, InterruptedException {
        return Tasks.await(task);
    }

    public static <T> Task<T> e(T result) {
        return Tasks.forResult(result);
    }
}
