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
}
