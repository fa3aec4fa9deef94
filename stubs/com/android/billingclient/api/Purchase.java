// Stand-in for Google Play Billing (not served here): a product the user bought.
package com.android.billingclient.api;

import java.util.ArrayList;
import java.util.List;
import org.json.JSONException;
import org.json.JSONObject;

public class Purchase {
    private final JSONObject json;
    final String type;

    /**
     * The second argument is the product type here, while Play Billing's constructor takes the
     * purchase signature.
     */
    Purchase(String originalJson, String type) throws JSONException {
        json = new JSONObject(originalJson);
        this.type = type;
    }

    public String getOrderId() {
        return json.optString("orderId");
    }

    public String getPurchaseToken() {
        return json.optString("purchaseToken");
    }

    public List<String> getSkus() {
        List<String> skus = new ArrayList<>();
        skus.add(json.optString("productId"));
        return skus;
    }
}
