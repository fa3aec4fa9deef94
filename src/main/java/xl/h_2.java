/*
 * Maps the source's success value to a Completable and ends as that Completable ends; a source
 * error skips the mapper.
 */
package xl;

import io.reactivex.CompletableSource;
import io.reactivex.Single;
import io.reactivex.SingleSource;
import io.reactivex.functions.Function;

/** RxJava's SingleFlatMapCompletable (Single.flatMapCompletable) under its R8 name. */
public class h_2<T> extends ll.a_2 {
    public h_2(SingleSource<T> source, Function<? super T, ? extends CompletableSource> mapper) {
        super(Single.wrap(source).flatMapCompletable(mapper));
    }
}
