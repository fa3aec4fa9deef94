/*
 * Hands Observable.create of the subscribe action to the superclass; the action runs again for
 * each subscriber.
 */
package wl;

import io.reactivex.Observable;
import io.reactivex.ObservableOnSubscribe;

/** RxJava's ObservableCreate under its R8 name: an Observable that runs the given subscribe action. */
public final class b_2<T> extends ll.n_2<T> {
    public b_2(ObservableOnSubscribe<T> source) {
        super(Observable.create(source));
    }
}
