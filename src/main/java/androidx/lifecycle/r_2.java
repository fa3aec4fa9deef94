/*
 * Implementers write only i; the default onChanged forwards each value to it.
 */
package androidx.lifecycle;

/** Lifecycle's Observer under its R8 name, with onChanged() as i(). */
public interface r_2<T> extends Observer<T> {
    void i(T value);

    @Override
    default void onChanged(T value) {
        i(value);
    }
}
