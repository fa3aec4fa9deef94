/*
 * Implementers write f; the default accept passes the value on, exceptions included.
 */
package ol;

/** RxJava's Consumer under its R8 name (accept is f). */
public interface d_2<T> extends io.reactivex.functions.Consumer<T> {
    void f(T value) throws Exception;

    @Override
    default void accept(T value) throws Exception {
        f(value);
    }
}
