/*
 * Implementers write d; the default test passes both values to it, and anything d throws reaches
 * the caller.
 */
package ol;

/** RxJava's BiPredicate under its R8 name (test is d). */
public interface c_2<T1, T2> extends io.reactivex.functions.BiPredicate<T1, T2> {
    boolean d(T1 first, T2 second) throws Exception;

    @Override
    default boolean test(T1 first, T2 second) throws Exception {
        return d(first, second);
    }
}
