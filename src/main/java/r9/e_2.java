/*
 * Implementers write only c; the default onSuccess passes the task's result to it unchanged.
 */
package r9;

import com.google.android.gms.tasks.OnSuccessListener;

/** Play services' OnSuccessListener under its R8 name, with onSuccess() as c(). */
public interface e_2<T> extends OnSuccessListener<T> {
    void c(T result);

    @Override
    default void onSuccess(T result) {
        c(result);
    }
}
