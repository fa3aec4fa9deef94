/*
 * Single.wrap adapts any SingleSource; the consumer sees each error first, and the error still
 * reaches subscribers.
 */
package xl;

import io.reactivex.Single;
import io.reactivex.SingleSource;
import io.reactivex.functions.Consumer;

/** RxJava's SingleDoOnError (Single.doOnError) under its R8 name. */
public class d_2<T> extends ll.t_2<T> {
    public d_2(SingleSource<T> source, Consumer<? super Throwable> onError) {
        super(Single.wrap(source).doOnError(onError));
    }
}
