/*
 * A one-method generic supplier: callers get a T through get().
 */
package app.observer;

/** Firebase components' Provider under its R8 name, as Source.Listener hands it on: get() is the value. */
public interface b_2<T> {
    T get();
}
