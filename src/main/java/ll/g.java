/*
 * A Flowable that subscribes each subscriber straight to a wrapped publisher; e, l and c apply
 * distinctUntilChanged, take and delay and wrap the result in a new g, so chains keep this type.
 */
package ll;

import io.reactivex.Flowable;
import org.reactivestreams.Publisher;
import org.reactivestreams.Subscriber;

/** RxJava's Flowable under its R8 name; a g runs the source that it is made from. */
public class g<T> extends Flowable<T> {
    private final Publisher<T> source;

    public g(Publisher<T> source) {
        this.source = source;
    }

    @Override
    protected void subscribeActual(Subscriber<? super T> subscriber) {
        source.subscribe(subscriber);
    }

    /** Flowable.distinctUntilChanged. */
    public final g<T> e() {
        return new g<>(distinctUntilChanged());
    }

    /** Flowable.take. */
    public final g<T> l(long count) {
        return new g<>(take(count));
    }

    /** Flowable.delay. */
    public final g<T> c(long delay, java.util.concurrent.TimeUnit unit) {
        // This overload delays items and completion but passes an error on at once.
        return new g<>(delay(delay, unit));
    }
}
