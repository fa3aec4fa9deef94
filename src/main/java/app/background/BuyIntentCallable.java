/*
 * Defers a getBuyIntentExtraParams request until call runs. It then passes the stored version
 * number, the result of getPackageName on the client's e, the SKU's c() value, the stored type
 * string, a null argument and the stored bundle to the client's f, and returns what that call
 * gives back.
 */
package app.background;

import android.os.Bundle;
import android.os.RemoteException;

import com.android.billingclient.api.SkuDetails;

public final class BuyIntentCallable implements java.util.concurrent.Callable {

    public final com.android.billingclient.api.b_2 billing_service;
    public final int number;
    public final String string;
    public final SkuDetails item;
    public final Bundle bundle;

    public BuyIntentCallable(com.android.billingclient.api.b_2 client, int ver_3_or_6, SkuDetails sku, String type_subs, BuyParams m_account, Bundle bundle) {

        this.billing_service = client;
        this.number = ver_3_or_6;
        this.item = sku;
        this.string = type_subs;
        this.bundle = bundle;

    }

    @Override
    public final Object call() throws RemoteException {

        final com.android.billingclient.api.b_2 billing_service = this.billing_service;
        final int number = this.number;
        final SkuDetails item = this.item;
        final String string = this.string;
        final Bundle bundle = this.bundle;
        // A RemoteException from the remote call is not caught here, so it reaches whoever runs
        // this Callable, for example wrapped in an ExecutionException when run through a Future.
        return billing_service.f.getBuyIntentExtraParams(number, billing_service.e
                .getPackageName(), item.c(), string, null, bundle);
    }
}
