/*
 * Rewraps RxJava completables as ll.a_2: the constructor takes any CompletableSource, and
 * fromAction builds RxJava's completable first, then wraps it.
 */
package reactive;

import io.reactivex.CompletableSource;

/** RxJava's Completable under the name that the user and exercise DAOs import. */
public class Completable extends ll.a_2 {
    public Completable(CompletableSource source) {
        super(source);
    }

    public static Completable fromAction(io.reactivex.functions.Action action) {
        return new Completable(io.reactivex.Completable.fromAction(action));
    }
}
