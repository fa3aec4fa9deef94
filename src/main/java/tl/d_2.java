package tl;

/** RxJava's CompletableEmpty under its R8 name: a, a Completable that completes at once. */
public final class d_2 extends ll.a_2 {
    public static final d_2 a = new d_2();

    private d_2() {
        super(io.reactivex.Completable.complete());
    }
}
