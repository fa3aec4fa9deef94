/*
 * Implementers write only h; the default then forwards each task to it unchanged, so Play services
 * reaches h.
 */
package r9;

import com.google.android.gms.tasks.Continuation;
import com.google.android.gms.tasks.Task;

/** Play services' Continuation under its R8 name, with then() as h(). */
public interface a_2<T, R> extends Continuation<T, R> {
    R h(Task<T> task);

    @Override
    default R then(Task<T> task) {
        return h(task);
    }
}
