/*
 * After the source succeeds, the mapper's Single decides the result; a source error skips the
 * mapper entirely.
 */
package xl;

import io.reactivex.Single;
import io.reactivex.SingleSource;
import io.reactivex.functions.Function;

/** RxJava's SingleFlatMap (Single.flatMap) under its R8 name. */
public class g<T, R> extends ll.t_2<R> {
    public g(SingleSource<T> source, Function<? super T, ? extends SingleSource<? extends R>> mapper) {
        super(Single.wrap(source).flatMap(mapper));
    }
}
