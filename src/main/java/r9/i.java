/*
 * One shared Executor; callbacks given to it are posted to Android's main looper.
 */
package r9;

import com.google.android.gms.tasks.TaskExecutors;
import java.util.concurrent.Executor;

/** Play services' TaskExecutors under its R8 name; a is the main-thread executor. */
public final class i {
    public static final Executor a = TaskExecutors.MAIN_THREAD;

    private i() {
    }
}
