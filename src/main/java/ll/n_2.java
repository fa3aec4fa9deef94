/*
 * An Observable that hands each observer straight to a wrapped source; n and g apply take and
 * delay and wrap the result in a new n_2, so chains keep this type.
 */
package ll;

import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.Observer;

/** RxJava's Observable under its R8 name; an n_2 runs the source that it is made from. */
public class n_2<T> extends Observable<T> {
    private final ObservableSource<T> source;

    public n_2(ObservableSource<T> source) {
        this.source = source;
    }

    @Override
    protected void subscribeActual(Observer<? super T> observer) {
        source.subscribe(observer);
    }

    /** Observable.take. */
    public final n_2<T> n(long count) {
        return new n_2<>(take(count));
    }

    /** Observable.delay. */
    public final n_2<T> g(long delay, java.util.concurrent.TimeUnit unit) {
        // Items and completion are delayed; an error is passed on at once.
        return new n_2<>(delay(delay, unit));
    }
}
