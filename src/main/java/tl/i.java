package tl;

import io.reactivex.Completable;
import io.reactivex.CompletableSource;
import io.reactivex.functions.Action;

/** RxJava's CompletableMergeArray under its R8 name; f is doOnComplete. */
public class i extends ll.a_2 {
    public i(CompletableSource[] sources) {
        super(Completable.mergeArray(sources));
    }

    public final ll.a_2 f(Action onComplete) {
        return new ll.a_2(doOnComplete(onComplete));
    }
}
