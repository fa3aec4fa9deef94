/*
 * Implementers write c; subscribe passes an emitter that is already an o_2 as is and wraps any
 * other in o_2.Of.
 */
package ll;

import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;

/** RxJava's ObservableOnSubscribe under its R8 name, with subscribe() as c(). */
public interface p_2<T> extends ObservableOnSubscribe<T> {
    void c(o_2<T> emitter) throws Exception;

    @Override
    default void subscribe(ObservableEmitter<T> emitter) throws Exception {
        c(emitter instanceof o_2 ? (o_2<T>) emitter : new o_2.Of<>(emitter));
    }
}
