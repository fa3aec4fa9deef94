/*
 * The consumer sees each success value before subscribers do; if it throws, subscribers get that
 * error instead.
 */
package xl;

import io.reactivex.Single;
import io.reactivex.SingleSource;
import io.reactivex.functions.Consumer;

/** RxJava's SingleDoOnSuccess (Single.doOnSuccess) under its R8 name. */
public class e_2<T> extends ll.t_2<T> {
    public e_2(SingleSource<T> source, Consumer<? super T> onSuccess) {
        super(Single.wrap(source).doOnSuccess(onSuccess));
    }
}
