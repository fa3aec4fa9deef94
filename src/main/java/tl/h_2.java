package tl;

import io.reactivex.Completable;
import io.reactivex.SingleSource;

/** RxJava's CompletableFromSingle (Completable.fromSingle) under its R8 name. */
public class h_2<T> extends ll.a_2 {
    public h_2(SingleSource<T> source) {
        super(Completable.fromSingle(source));
    }
}
