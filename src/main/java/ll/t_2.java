/*
 * A Single that hands each observer straight to a wrapped source; h, m and o apply map,
 * subscribeOn and zipArray and wrap the result in a new t_2, so chains keep this type.
 */
package ll;

import io.reactivex.Single;
import io.reactivex.SingleObserver;
import io.reactivex.SingleSource;

/** RxJava's Single under its R8 name; a t_2 runs the source that it is made from. */
public class t_2<T> extends Single<T> {
    private final SingleSource<T> source;

    public t_2(SingleSource<T> source) {
        this.source = source;
    }

    @Override
    protected void subscribeActual(SingleObserver<? super T> observer) {
        source.subscribe(observer);
    }

    /** Single.map. */
    public final <R> t_2<R> h(io.reactivex.functions.Function<? super T, ? extends R> mapper) {
        // A mapper that returns null makes the Single fail with a NullPointerException.
        return new t_2<>(map(mapper));
    }

    /** Single.subscribeOn. */
    public final t_2<T> m(io.reactivex.Scheduler scheduler) {
        return new t_2<>(subscribeOn(scheduler));
    }

    /** Single.zipArray: the sources' values, once all have one, through the zipper. */
    @SafeVarargs
    public static <T, R> t_2<R> o(io.reactivex.functions.Function<? super Object[], ? extends R> zipper, SingleSource<? extends T>... sources) {
        // The first source to fail fails the result; with no sources at all it fails with
        // NoSuchElementException.
        return new t_2<>(Single.zipArray(zipper, sources));
    }
}
