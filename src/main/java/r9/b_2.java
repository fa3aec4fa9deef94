/*
 * Implementers write only g; Play services' onCanceled call reaches it through the default.
 */
package r9;

import com.google.android.gms.tasks.OnCanceledListener;

/** Play services' OnCanceledListener under its R8 name, with onCanceled() as g(). */
public interface b_2 extends OnCanceledListener {
    void g();

    @Override
    default void onCanceled() {
        g();
    }
}
