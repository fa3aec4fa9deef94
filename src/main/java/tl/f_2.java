package tl;

/** RxJava's CompletableFromAction under its R8 name: runs the action on each subscription. */
public class f_2 extends ll.a_2 {
    public f_2(ol.a_2 action) {
        super(io.reactivex.Completable.fromAction(action));
    }
}
