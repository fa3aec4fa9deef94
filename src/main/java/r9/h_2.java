/*
 * Both methods use the try-variants, so completing twice never throws; the boolean is false when
 * an earlier result, exception or cancellation already completed the task.
 */
package r9;

import com.google.android.gms.tasks.TaskCompletionSource;

/**
 * Play services' TaskCompletionSource under its R8 name: b() completes it with a result and a()
 * with an exception; a source already complete stays as it is (callers complete held sources
 * again).
 */
public class h_2<T> extends TaskCompletionSource<T> {
    public boolean b(T result) {
        return trySetResult(result);
    }

    public boolean a(Exception e) {
        return trySetException(e);
    }
}
