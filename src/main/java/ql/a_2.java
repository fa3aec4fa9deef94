/*
 * Two RxJava function helpers in an uninstantiable class: g wraps a fixed value as a Callable; a_3
 * adapts a BiFunction to a Function over an Object array.
 */
package ql;

import io.reactivex.functions.BiFunction;
import io.reactivex.functions.Function;
import java.util.concurrent.Callable;

/** RxJava's internal Functions helpers under their R8 names. */
public final class a_2 {
    private a_2() {
    }

    /** Functions.justCallable: hands back the value. */
    public static <T, U> Callable<U> g(U value) {
        return () -> value;
    }

    /** Functions.Array2Func: a BiFunction over the first two values of an array (as zip hands them). */
    public static final class a_3<T1, T2, R> implements Function<Object[], R> {
        private final BiFunction<? super T1, ? super T2, ? extends R> f;

        public a_3(BiFunction<? super T1, ? super T2, ? extends R> f) {
            this.f = f;
        }

        @Override
        @SuppressWarnings("unchecked")
        public R apply(Object[] values) throws Exception {
            // Any other length fails before the casts; a three-element array throws with 3 in the
            // message.
            if (values.length != 2) {
                throw new IllegalArgumentException("Array of size 2 expected but got " + values.length);
            }
            // The generic casts are unchecked, so a wrong element type throws ClassCastException
            // only where f uses it.
            return f.apply((T1) values[0], (T2) values[1]);
        }
    }
}
