package ll;

import io.reactivex.SingleSource;

/** RxJava's Single under the name that the api interfaces and DAOs import. */
public class Single<T> extends t_2<T> {
    public Single(SingleSource<T> source) {
        super(source);
    }
}
