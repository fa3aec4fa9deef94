package tl;

import java.util.concurrent.Callable;

/** RxJava's Completable.fromCallable under the operator's name: runs the callable on each subscription. */
public class CompletableFromCallable extends ll.Completable {
    public CompletableFromCallable(Callable<?> callable) {
        super(io.reactivex.Completable.fromCallable(callable));
    }
}
