/*
 * Implementers write only e; the default onFailure passes the task's exception to it unchanged.
 */
package r9;

import com.google.android.gms.tasks.OnFailureListener;

/** Play services' OnFailureListener under its R8 name, with onFailure() as e(). */
public interface d_2 extends OnFailureListener {
    void e(Exception exception);

    @Override
    default void onFailure(Exception exception) {
        e(exception);
    }
}
