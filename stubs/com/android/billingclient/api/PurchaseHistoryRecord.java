// Stand-in for Google Play Billing (not served here): a past purchase.
package com.android.billingclient.api;

import java.util.List;

public class PurchaseHistoryRecord {
    private final List<String> skus;
    private final String purchaseToken;

    PurchaseHistoryRecord(List<String> skus, String purchaseToken) {
        this.skus = skus;
        this.purchaseToken = purchaseToken;
    }

    public List<String> getSkus() {
        return skus;
    }

    public String getPurchaseToken() {
        return purchaseToken;
    }
}
