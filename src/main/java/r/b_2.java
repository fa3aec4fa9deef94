/*
 * Client for a Custom Tabs service, holding the bound service interface and the component it came
 * from.
 */
package r;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;
import android.os.RemoteException;
import android.text.TextUtils;

public class b_2 {
    public final a.b_2 a;
    public final ComponentName b;

    public b_2(a.b_2 service, ComponentName componentName) {
        this.a = service;
        this.b = componentName;
    }

    /**
     * An empty or null packageName leaves the intent implicit, so the system resolves which
     * service to bind. The result is bindService's boolean, and later callbacks arrive through the
     * given connection.
     */
    public static boolean a(Context context, String packageName, d_2 connection) {
        Intent intent = new Intent("android.support.customtabs.action.CustomTabsService");
        if (!TextUtils.isEmpty(packageName)) {
            intent.setPackage(packageName);
        }
        return context.bindService(intent, connection, Context.BIND_AUTO_CREATE
                | Context.BIND_WAIVE_PRIORITY);
    }

    /**
     * Returns null if the service call with the new stub returns false or throws RemoteException;
     * otherwise it returns a session that holds the same service, stub and component.
     */
    public e_2 b(e6.a_2 callback) {
        a.a_2.a_3 stub = new a.a_2.a_3() {
            Handler handler = new Handler(Looper.getMainLooper());
        };
        try {
            if (!a.K1(stub)) {
                return null;
            }
        } catch (RemoteException e) {
            return null;
        }
        e_2 session = new e_2(a, stub, b);
        return session;
    }

    /**
     * A RemoteException from the binder call is turned into false, so callers see a failed remote
     * call the same way as a refusal.
     */
    public boolean c(long flags) {
        try {
            return a.c2(flags);
        } catch (RemoteException e) {
            return false;
        }
    }
}
