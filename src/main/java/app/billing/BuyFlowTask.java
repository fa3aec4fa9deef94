package app.billing;

import android.app.Activity;

import ads.z1_2;

import com.android.billingclient.api.BillingClient;
import com.android.billingclient.api.BillingFlowParams;
import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.SkuDetails;
import com.raltefen.kaizenlanguages.utils.billing.BillingManagerImpl;

import java.util.concurrent.Callable;

import lm.l_2;

/**
 * Looks up the product's SkuDetails and launches the store's purchase flow for it. The result is
 * only logged, and the task always returns l_2.a whether or not the purchase flow started.
 */
public final class BuyFlowTask implements Callable {

    public final BillingManagerImpl billingManager;

    public final String productId;

    public final Activity activity;

    public BuyFlowTask(
            BillingManagerImpl billingManagerImpl,
            String productId,
            Activity activity
    ) {
        this.billingManager = billingManagerImpl;
        this.productId = productId;
        this.activity = activity;
    }

    @Override
    public final Object call() {
        BillingManagerImpl manager = this.billingManager;
        String productId = this.productId;
        Activity activity = this.activity;
        z1_2.g(manager, "this$0");
        z1_2.g(productId, "$productId");
        z1_2.g(activity, "$activity");
        // The SKU must already be cached in skuDetailsMap under this productId; a missing entry
        // throws instead of reporting a billing result.
        SkuDetails skuDetails = manager.skuDetailsMap.get(productId);
        if (skuDetails == null) {
            throw new IllegalStateException("SKU for product ID " + productId + " not found.");
        } else {
            BillingClient billingClient = manager.billingClient;
            if (billingClient == null) {
                // z1_2.o throws itself; the following throw null only marks that this path
                // never continues.
                z1_2.o("billingClient");
                throw null;
            }
            // The store shows its purchase screen; how the purchase ends goes to the manager's
            // onPurchasesUpdated.
            BillingResult billingResult = billingClient.launchBillingFlow(activity,
                    BillingFlowParams.newBuilder().setSkuDetails(skuDetails).build());

            int responseCode = billingResult.getResponseCode();
            String debugMessage = billingResult.getDebugMessage();
            z1_2.f(debugMessage, "billingResult.debugMessage");
            ho.a_2.a("purchaseProduct: BillingResponse " + responseCode + ' ' + debugMessage);

            return l_2.a;
        }
    }
}
