/*
 * A Callable that runs a user data sync, either through a RaltefenApplication or through a
 * BillingManagerImpl's userDataSyncer depending on kind. It returns l_2.a in both cases.
 */
package app.transcription;

import ads.z1_2;

import com.raltefen.kaizenlanguages.RaltefenApplication;
import com.raltefen.kaizenlanguages.utils.billing.BillingManagerImpl;

import java.util.concurrent.Callable;

import lm.l_2;

public final class CleanupTask implements Callable {
    public final int kind;
    public final Object target;

    /**
     * kind picks the branch in call(): 0 expects a RaltefenApplication target, any other value a
     * BillingManagerImpl.
     */
    public CleanupTask(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final Object call() {
        switch (kind) {
            case 0:
                RaltefenApplication application = (RaltefenApplication) target;
                int value = RaltefenApplication.STARTUP_STATE;
                z1_2.g(application, "this$0");
                // The sync runs on whatever thread calls call(); nothing here switches threads.
                application.getUserDataSyncer().sync();
                return l_2.a;

            default:
                BillingManagerImpl impl = (BillingManagerImpl) target;
                z1_2.g(impl, "this$0");
                impl.userDataSyncer.sync();
                return l_2.a;
        }
    }
}
