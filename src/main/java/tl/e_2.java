package tl;

/** RxJava's CompletableError under its R8 name: a Completable that fails with the given error. */
public class e_2 extends ll.a_2 {
    public e_2(Throwable error) {
        super(io.reactivex.Completable.error(error));
    }
}
