/*
 * Abstract ServiceConnection that turns the raw IBinder into a service interface and passes
 * subclasses a ready b_2 client through a().
 */
package r;

import android.content.ComponentName;
import android.content.ServiceConnection;
import android.os.IBinder;
import android.os.IInterface;

public abstract class d_2 implements ServiceConnection {

    @Override
    public final void onServiceConnected(ComponentName componentName, IBinder iBinder) {
        int ignored = a.b_2.a_2.D;
        a.b_2 service;
        // A null binder still yields a client, but one whose service is null.
        if (iBinder == null) {
            service = null;
        } else {
            // An object in this process that implements a.b_2 is used directly. Any other binder
            // is wrapped in a.b_2.a_2.a_3.
            IInterface localInterface = iBinder.queryLocalInterface("android.support.customtabs.ICustomTabsService");
            service = localInterface != null && localInterface instanceof a.b_2
                    ? (a.b_2) localInterface
                    : new a.b_2.a_2.a_3(iBinder);
        }
        a(componentName, new b_2(service, componentName) {
        });
    }

    public abstract void a(ComponentName componentName, b_2 client);
}
