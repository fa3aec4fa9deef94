/*
 * Implementers write a; subscribe passes an emitter that already is a u_2 as is and wraps any
 * other in an xl.a_2.a_3.
 */
package ll;

import io.reactivex.SingleEmitter;
import io.reactivex.SingleOnSubscribe;

/** RxJava's SingleOnSubscribe under its R8 name, with subscribe() as a(); RxJava's emitter is handed on as an xl.a_2.a_3. */
public interface w_2<T> extends SingleOnSubscribe<T> {
    void a(u_2<T> emitter) throws Exception;

    @Override
    default void subscribe(SingleEmitter<T> emitter) throws Exception {
        a(emitter instanceof u_2 ? (u_2<T>) emitter : new xl.a_2.a_3<>(emitter));
    }
}
