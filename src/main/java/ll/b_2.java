package ll;

import io.reactivex.CompletableEmitter;

/** RxJava's CompletableEmitter under its R8 name (the emitter a d_2 is handed; tl.b_2.a_2 is one). */
public interface b_2 extends CompletableEmitter {
}
