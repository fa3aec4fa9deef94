/*
 * Implementers write c; subscribe passes an emitter that already is a b_2 as is and wraps any
 * other in a tl.b_2.a_2.
 */
package ll;

import io.reactivex.CompletableEmitter;
import io.reactivex.CompletableOnSubscribe;

/** RxJava's CompletableOnSubscribe under its R8 name, with subscribe() as c(); RxJava's emitter is handed on as a tl.b_2.a_2. */
public interface d_2 extends CompletableOnSubscribe {
    void c(b_2 emitter) throws Exception;

    @Override
    default void subscribe(CompletableEmitter emitter) throws Exception {
        c(emitter instanceof b_2 ? (b_2) emitter : new tl.b_2.a_2(emitter));
    }
}
