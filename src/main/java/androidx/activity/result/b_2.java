/*
 * Implementers write only c; the default onActivityResult passes every result straight to it.
 */
package androidx.activity.result;

/** Activity result's ActivityResultCallback under its R8 name, with onActivityResult() as c(). */
public interface b_2<O> extends ActivityResultCallback<O> {
    void c(O result);

    @Override
    default void onActivityResult(O result) {
        c(result);
    }
}
