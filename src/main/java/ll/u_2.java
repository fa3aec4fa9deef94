package ll;

import io.reactivex.SingleEmitter;

/** RxJava's SingleEmitter under its R8 name (the emitter a w_2 is handed; xl.a_2.a_3 is one). */
public interface u_2<T> extends SingleEmitter<T> {
}
