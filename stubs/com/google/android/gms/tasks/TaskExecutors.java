// Stand-in for Google Play services Tasks (not served here): the executor that task listeners run
// on by default. On the main thread it runs the listener at once; elsewhere it posts it there.
package com.google.android.gms.tasks;

import android.os.Handler;
import android.os.Looper;
import java.util.concurrent.Executor;

public final class TaskExecutors {
    public static final Executor MAIN_THREAD = command -> {
        if (Looper.myLooper() == Looper.getMainLooper()) command.run();
        else new Handler(Looper.getMainLooper()).post(command);
    };

    private TaskExecutors() {
    }
}
