/*
 * Applies the mapper to the success value; a throwing mapper or a null result ends in an error
 * instead.
 */
package xl;

import io.reactivex.Single;
import io.reactivex.SingleSource;
import io.reactivex.functions.Function;

/** RxJava's SingleMap (Single.map) under its R8 name. */
public class l_2<T, R> extends ll.t_2<R> {
    public l_2(SingleSource<T> source, Function<? super T, ? extends R> mapper) {
        super(Single.wrap(source).map(mapper));
    }
}
