package ul;

import io.reactivex.Flowable;
import io.reactivex.functions.Function;
import org.reactivestreams.Publisher;

/** RxJava's FlowableMap (Flowable.map) under its R8 name. */
public class o_2<T, R> extends ll.g<R> {
    public o_2(Publisher<T> source, Function<? super T, ? extends R> mapper) {
        super(Flowable.fromPublisher(source).map(mapper));
    }
}
