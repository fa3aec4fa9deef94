/*
 * A Completable that subscribes each observer straight to a wrapped source; d, j and h call
 * RxJava's andThen, subscribeOn and subscribe, and the first two wrap the result in a new a_2 so
 * chains keep this type.
 */
package ll;

import io.reactivex.Completable;
import io.reactivex.CompletableObserver;
import io.reactivex.CompletableSource;
import io.reactivex.Scheduler;
import io.reactivex.disposables.Disposable;

/** RxJava's Completable under its R8 name; an a_2 runs the source that it is made from. */
public class a_2 extends Completable {
    private final CompletableSource source;

    public a_2(CompletableSource source) {
        this.source = source;
    }

    @Override
    protected void subscribeActual(CompletableObserver observer) {
        source.subscribe(observer);
    }

    /** andThen */
    public final a_2 d(CompletableSource next) {
        return new a_2(andThen(next));
    }

    /** subscribeOn */
    public final a_2 j(Scheduler scheduler) {
        return new a_2(subscribeOn(scheduler));
    }

    /** subscribe */
    public final Disposable h() {
        // With no callbacks given, an error goes to RxJava's global error handler.
        return subscribe();
    }
}
