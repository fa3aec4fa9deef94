/*
 * The callable runs anew for each subscriber; its return value or thrown exception is the result.
 */
package xl;

import io.reactivex.Single;

import java.util.concurrent.Callable;

/** RxJava's SingleFromCallable (Single.fromCallable) under its R8 name. */
public class i<T> extends ll.t_2<T> {
    public i(Callable<? extends T> callable) {
        super(Single.fromCallable(callable));
    }
}
