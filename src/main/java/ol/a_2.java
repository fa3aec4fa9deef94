package ol;

/** RxJava's Action under its R8 name. */
public interface a_2 extends io.reactivex.functions.Action {
}
