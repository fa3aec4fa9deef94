/*
 * Implementers write b; the default apply returns its result, exceptions included.
 */
package ol;

/** RxJava's Function under its R8 name (apply is b). */
public interface f_2<T, R> extends io.reactivex.functions.Function<T, R> {
    R b(T value) throws Exception;

    @Override
    default R apply(T value) throws Exception {
        return b(value);
    }
}
