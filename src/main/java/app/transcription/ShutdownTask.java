/*
 * A Callable that asks the held RaltefenApplication's user data syncer to sync and returns l_2.a,
 * the same work as kind 0 of CleanupTask.
 */
package app.transcription;

import ads.z1_2;

import com.raltefen.kaizenlanguages.RaltefenApplication;

import java.util.concurrent.Callable;

import lm.l_2;

public final class ShutdownTask implements Callable {

    public final RaltefenApplication application;

    public ShutdownTask(RaltefenApplication application) {
        this.application = application;
    }

    @Override
    public final Object call() {
        RaltefenApplication application = this.application;
        int value = RaltefenApplication.STARTUP_STATE;
        z1_2.g(application, "this$0");
        // Runs synchronously on the caller's thread.
        application.getUserDataSyncer().sync();
        return l_2.a;
    }
}
