/*
 * Reacts to an error from the billing flow by telling the manager's current view, if there is one,
 * that the purchase failed.
 */
package app.billing;

import ads.z1_2;

import com.raltefen.kaizenlanguages.utils.billing.BillingManagerImpl;

// Tells the billing listener that the flow failed.
public final class BillingErrorHandler implements ol.ErrorConsumer {

    public final BillingManagerImpl billingManager;

    public BillingErrorHandler(BillingManagerImpl billingManagerImpl) {
        this.billingManager = billingManagerImpl;
    }

    @Override
    public final void onError(Object value) {
        BillingManagerImpl manager = this.billingManager;
        // A value that is not a Throwable throws ClassCastException here, before any view is told.
        Throwable error = (Throwable) value;
        z1_2.g(manager, "this$0");
        BillingView listener = manager.view;
        if (listener != null) {
            listener.onPurchaseFailed();
        }
    }
}
