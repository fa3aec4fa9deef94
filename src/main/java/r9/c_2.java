/*
 * Implementers write only v; the default onComplete hands over every finished task, whether it
 * succeeded, failed or was canceled.
 */
package r9;

import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;

/** Play services' OnCompleteListener under its R8 name, with onComplete() as v(). */
public interface c_2<T> extends OnCompleteListener<T> {
    void v(Task<T> task);

    @Override
    default void onComplete(Task<T> task) {
        v(task);
    }
}
