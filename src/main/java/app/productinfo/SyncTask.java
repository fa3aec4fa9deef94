/*
 * Runs one of two deferred writes, chosen by kind. Kind 0 stores a product list through
 * ProductInfoRepository.storeProducts, and any other kind inserts a UserProgress through the
 * repository's dao. target and argument must have the types that kind expects, or the casts throw
 * ClassCastException.
 */
package app.productinfo;

import ads.z1_2;

import java.util.List;

import ol.a_2;
import progress.UserProgress;
import app.progress3.UserProgressRepositoryImpl;

public final class SyncTask implements a_2 {
    public final int kind;
    public final Object target;
    public final Object argument;

    public SyncTask(Object target, Object argument, int kind) {
        this.kind = kind;
        this.target = target;
        this.argument = argument;
    }

    @Override
    public final void run() {
        // Every kind but 0 is handled in default, which returns. case 0 is empty and falls out of
        // the switch to the product write below.
        switch (this.kind) {
            default: {
                Object object = this.target;
                Object object2 = this.argument;
                UserProgressRepositoryImpl userProgressRepositoryImpl = (UserProgressRepositoryImpl)object;
                UserProgress userProgress = (UserProgress)object2;
                z1_2.g(userProgressRepositoryImpl, "this$0");
                z1_2.g(userProgress, "$progress");
                userProgressRepositoryImpl.dao.insertUserProgress(userProgress);
                return;
            }
            case 0: 
        }
        Object object = this.target;
        Object object2 = this.argument;
        ProductInfoRepository.storeProducts((ProductInfoRepository)object, (List)object2);
    }
}
