// Stand-in for Google Play Billing (not served here): the store that BillingClient talks to. It
// starts empty. Only a test's own calls add products (addProduct) or let the next purchase
// succeed (approveNextPurchase); without that approval a purchase flow is cancelled. Each test
// finds it empty (reset, with the process's other state).
package com.android.billingclient.api;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;
import org.json.JSONException;
import org.json.JSONObject;

public final class PlayStore {
    private static final Map<String, SkuDetails> products = new HashMap<>();
    private static final List<Purchase> purchases = new ArrayList<>();
    private static boolean nextPurchaseApproved;

    private PlayStore() {
    }

    /** A product as Play describes it (productId, type, price, price_amount_micros...). */
    public static synchronized void addProduct(String skuDetailsJson) throws JSONException {
        SkuDetails details = new SkuDetails(skuDetailsJson);
        products.put(details.getSku(), details);
    }

    public static synchronized void approveNextPurchase() {
        nextPurchaseApproved = true;
    }

    /** Empties the store: no product, no purchase, no approval. */
    public static synchronized void reset() {
        products.clear();
        purchases.clear();
        nextPurchaseApproved = false;
    }

    /** Whether this store issued the purchase token for the product (a backend asks it so). */
    public static synchronized boolean issued(String purchaseToken, String sku) {
        for (Purchase p : purchases) if (p.getPurchaseToken().equals(purchaseToken) && p.getSkus().contains(sku)) return true;
        return false;
    }

    static synchronized SkuDetails product(String sku) {
        return products.get(sku);
    }

    static synchronized List<Purchase> purchases(String skuType) {
        List<Purchase> owned = new ArrayList<>();
        for (Purchase p : purchases) if (p.type.equals(skuType)) owned.add(p);
        return owned;
    }

    /** The purchase when a test approved it, else null (the user cancelled). */
    static synchronized Purchase buy(SkuDetails details) {
        if (!nextPurchaseApproved) return null;
        nextPurchaseApproved = false;
        try {
            String id = UUID.randomUUID().toString();
            JSONObject json = new JSONObject()
                    .put("orderId", "GPA." + id)
                    .put("productId", details.getSku())
                    .put("purchaseTime", System.currentTimeMillis())
                    .put("purchaseToken", id);
            Purchase purchase = new Purchase(json.toString(), details.getType());
            purchases.add(purchase);
            return purchase;
        } catch (JSONException e) {
            throw new IllegalStateException(e);
        }
    }
}
