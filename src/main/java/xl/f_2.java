/*
 * The callable runs at each subscription; the Throwable it returns becomes that subscriber's
 * error.
 */
package xl;

import io.reactivex.Single;
import java.util.concurrent.Callable;

/** RxJava's SingleError (Single.error) under its R8 name. */
public class f_2<T> extends ll.t_2<T> {
    public f_2(Callable<? extends Throwable> error) {
        super(Single.error(error));
    }
}
