package tl;

import java.util.concurrent.Callable;

/** RxJava's CompletableFromCallable under its R8 name. */
public class g extends CompletableFromCallable {
    public g(Callable<?> callable) {
        super(callable);
    }
}
