/*
 * b passes the callable to room.RxRoom.createSingle and wraps the Single it returns in t_2.
 */
package app.tasks;

import java.util.concurrent.Callable;
import ll.t_2;

/** Room's RxRoom under its R8 name: b is createSingle. */
public final class j0_2 {
    private j0_2() {
    }

    public static <T> t_2<T> b(Callable<? extends T> callable) {
        return new t_2<>(room.RxRoom.createSingle(callable));
    }
}
