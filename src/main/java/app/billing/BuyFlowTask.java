package app.billing;

import android.app.Activity;
import android.app.PendingIntent;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.text.TextUtils;

import ads.z1_2;

import app.background.BuyIntentCallable;
import app.background.BuyIntentFallbackRequest;
import app.background.BuyParams;

import com.android.billingclient.api.ProxyBillingActivity;
import com.android.billingclient.api.SkuDetails;
import com.raltefen.kaizenlanguages.utils.billing.BillingManagerImpl;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Iterator;
import java.util.concurrent.Callable;
import java.util.concurrent.CancellationException;
import java.util.concurrent.Future;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.TimeoutException;

import lm.l_2;

import org.json.JSONException;
import org.json.JSONObject;

import app.background.m_2;

/**
 * Looks up the product's SkuDetails, checks the list the same way the billing library's flow
 * params do, then builds and launches the buy intent. The result is only logged, and the task
 * always returns l_2.a whether or not the purchase flow started.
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
            throw new IllegalStateException(androidx.fragment.app.a_2.e("SKU for product ID ", productId, " not found."));
        } else {
            ArrayList<SkuDetails> skuDetailsList = new ArrayList<>();
            skuDetailsList.add(skuDetails);
            // With a single freshly added non-null entry these checks always pass; they keep the
            // same rules as multi-item purchases.
            if (skuDetailsList.isEmpty()) {
                throw new IllegalArgumentException("SkuDetails must be provided.");
            } else {
                Iterator<SkuDetails> iterator = skuDetailsList.iterator();

                while (iterator.hasNext()) {
                    if (iterator.next() == null) {
                        throw new IllegalArgumentException("SKU cannot be null.");
                    }
                }

                // Only lists of two or more items are checked for matching type and package name.
                // Any item typed "play_pass_subs", or a first item of that type, is exempt from
                // both checks.
                if (skuDetailsList.size() > 1) {
                    SkuDetails firstSkuDetails = skuDetailsList.get(0);
                    String firstType = firstSkuDetails.e();
                    SkuDetails otherSkuDetails;
                    int count = skuDetailsList.size();
                    for (int index = 0; index < count; ++index) {
                        otherSkuDetails = skuDetailsList.get(index);
                        if (!firstType.equals("play_pass_subs") && !otherSkuDetails.e().equals("play_pass_subs") && !firstType.equals(otherSkuDetails.e())) {
                            throw new IllegalArgumentException("SKUs should have the same type.");
                        }
                    }

                    String firstPackageName = firstSkuDetails.f();
                    count = skuDetailsList.size();

                    for (int index = 0; index < count; ++index) {
                        otherSkuDetails = skuDetailsList.get(index);
                        if (!firstType.equals("play_pass_subs") && !otherSkuDetails.e().equals("play_pass_subs") && !firstPackageName.equals(otherSkuDetails.f())) {
                            throw new IllegalArgumentException("All SKUs must have the same package name.");
                        }
                    }
                }

                BuyParams buyParams = new BuyParams();
                // hasSkuPackageName being true counts as an extra param below, so a SKU with a
                // non-empty package name needs a client that supports extra params (clientImpl.j).
                buyParams.hasSkuPackageName = !skuDetailsList.get(0).f().isEmpty();
                buyParams.accountId = null;
                buyParams.obfuscatedProfileId = null;
                buyParams.oldSkuPurchaseToken = null;
                buyParams.prorationMode = 0;
                buyParams.skuDetailsList = skuDetailsList;
                buyParams.vrPurchaseFlow = false;
                com.android.billingclient.api.a_2 billingClient = manager.billingClient;
                if (billingClient == null) {
                    // z1_2.o throws itself; the following throw null only marks that this path
                    // never continues.
                    z1_2.o("billingClient");
                    throw null;
                }
                final com.android.billingclient.api.b_2 clientImpl = (com.android.billingclient.api.b_2) billingClient;
                u5.c_2 billingResult;

                // Every failed check reports its result to the client and leaves the block for the log line below.
                launch:
                {
                    // If the client is not ready, the flow is not attempted and the result is
                    // reported at once.
                    if (!clientImpl.a()) {
                        billingResult = m_2.k;
                        clientImpl.d(billingResult);
                    } else {
                        // Works on a copy of the list so the loops below do not touch
                        // buyParams.skuDetailsList.
                        skuDetailsList = new ArrayList<>();
                        skuDetailsList.addAll(buyParams.skuDetailsList);
                        final SkuDetails firstSkuDetails = skuDetailsList.get(0);
                        final String type = firstSkuDetails.e();
                        if (type.equals("subs") && !clientImpl.h) {
                            k9.a_2.f("BillingClient", "Current client doesn't support subscriptions.");
                            billingResult = m_2.m;
                            clientImpl.d(billingResult);
                        } else {
                            String packageName = "";
                            // Any non-default value in buyParams makes this request need
                            // extra-param support; a client without it fails here before any
                            // intent is built.
                            boolean noExtraParams = !buyParams.vrPurchaseFlow && buyParams.accountId == null && buyParams.obfuscatedProfileId == null && buyParams.prorationMode == 0 && !buyParams.hasSkuPackageName;
                            final int hasExtraParams = noExtraParams ? 0 : 1;
                            if (hasExtraParams != 0 && !clientImpl.j) {
                                k9.a_2.f("BillingClient", "Current client doesn't support extra params for buy intent.");
                                billingResult = m_2.f;
                                clientImpl.d(billingResult);
                            } else if (skuDetailsList.size() > 1 && !clientImpl.o) {
                                k9.a_2.f("BillingClient", "Current client doesn't support multi-item purchases.");
                                billingResult = m_2.n;
                                clientImpl.d(billingResult);
                            } else {
                                int hasOfferType = 0;
                                // Joins the items' string forms into one text, "A, B", without a
                                // trailing separator. It is used only in log lines; despite its
                                // name, packageName holds that joined text.
                                for (int i3 = 0; i3 < skuDetailsList.size(); ++i3) {
                                    StringBuilder sb = new StringBuilder(String.valueOf(packageName).length() + String.valueOf(skuDetailsList.get(i3)).length());
                                    sb.append(packageName);
                                    sb.append(skuDetailsList.get(i3));
                                    packageName = sb.toString();
                                    if (!(i3 == skuDetailsList.size() - 1)) {
                                        packageName = String.valueOf(packageName).concat(", ");
                                    }
                                }
                                // The capacity 41 is the total length of the two fixed literals,
                                // 28 plus 13.
                                k9.a_2.e("BillingClient", o2.e_2.b(new StringBuilder(String.valueOf(packageName).length() + 41 + type.length()), "Constructing buy intent for ", packageName, ", item type: ", type));
                                Future future = null;
                                if (clientImpl.j) {
                                    final boolean supportsPendingPurchases = clientImpl.k;
                                    final boolean pendingPurchasesEnabled = clientImpl.p;
                                    final String libraryVersion = clientImpl.b;
                                    final Bundle extra = new Bundle();
                                    extra.putString("playBillingLibraryVersion", libraryVersion);
                                    int prorationMode = buyParams.prorationMode;
                                    if (prorationMode != 0) {
                                        extra.putInt("prorationMode", prorationMode);
                                    }
                                    if (!TextUtils.isEmpty(buyParams.accountId)) {
                                        extra.putString("accountId", buyParams.accountId);
                                    }
                                    if (!TextUtils.isEmpty(buyParams.obfuscatedProfileId)) {
                                        extra.putString("obfuscatedProfileId", buyParams.obfuscatedProfileId);
                                    }
                                    if (buyParams.vrPurchaseFlow) {
                                        extra.putBoolean("vr", true);
                                    }
                                    if (!TextUtils.isEmpty(null)) {
                                        extra.putStringArrayList("skusToReplace", new ArrayList<>(Arrays.asList(new String[]{null})));
                                    }
                                    if (!TextUtils.isEmpty(buyParams.oldSkuPurchaseToken)) {
                                        extra.putString("oldSkuPurchaseToken", buyParams.oldSkuPurchaseToken);
                                    }
                                    if (!TextUtils.isEmpty(null)) {
                                        extra.putString("oldSkuPurchaseId", null);
                                    }
                                    if (!TextUtils.isEmpty(null)) {
                                        extra.putString("paymentsPurchaseParams", null);
                                    }
                                    // Pending purchases are requested only when the client both
                                    // supports and has enabled them.
                                    if (supportsPendingPurchases && pendingPurchasesEnabled) {
                                        extra.putBoolean("enablePendingPurchases", true);
                                    }
                                    final ArrayList<String> skuDetailsTokens = new ArrayList<>();
                                    final ArrayList<String> offerIdTokens = new ArrayList<>();
                                    final ArrayList<String> offerIds = new ArrayList<>();
                                    final ArrayList<Integer> offerTypes = new ArrayList<>();
                                    final ArrayList<String> serializedDocIds = new ArrayList<>();

                                    boolean hasOfferIdToken = false;
                                    boolean hasOfferId = false;
                                    boolean hasSerializedDocId = false;

                                    // The offer lists are filled with one entry per item, even
                                    // when the value is empty, so that index i in every list
                                    // matches item i. Each list is attached below only if at least
                                    // one item has a non-empty or non-zero value.
                                    for (int index = 0; index < skuDetailsList.size(); index++) {
                                        final SkuDetails currentSkuDetails = skuDetailsList.get(index);
                                        if (!currentSkuDetails.b.optString("skuDetailsToken").isEmpty()) {
                                            skuDetailsTokens.add(currentSkuDetails.b.optString("skuDetailsToken"));
                                        }
                                        final String originalJson = currentSkuDetails.a;
                                        String offerIdToken = "";
                                        // Malformed original JSON leaves the offer token empty
                                        // instead of failing the purchase.
                                        try {
                                            offerIdToken = new JSONObject(originalJson).optString("offer_id_token");
                                        }
                                        catch (JSONException ignored) {}
                                        final String offerId = currentSkuDetails.b.optString("offer_id");
                                        final int offerType = currentSkuDetails.b.optInt("offer_type");
                                        final String serializedDocId = currentSkuDetails.b.optString("serializedDocid");
                                        offerIdTokens.add(offerIdToken);
                                        hasOfferIdToken |= !TextUtils.isEmpty(offerIdToken);
                                        offerIds.add(offerId);
                                        hasOfferId |= !TextUtils.isEmpty(offerId);
                                        offerTypes.add(offerType);
                                        hasOfferType |= offerType != 0 ? 1 : 0;
                                        hasSerializedDocId |= !TextUtils.isEmpty(serializedDocId);
                                        serializedDocIds.add(serializedDocId);
                                    }
                                    if (!skuDetailsTokens.isEmpty()) {
                                        extra.putStringArrayList("skuDetailsTokens", skuDetailsTokens);
                                    }
                                    // Offer ID tokens need client flag m; without it the flow
                                    // aborts with m_2.g, even though extra params are supported.
                                    if (hasOfferIdToken) {
                                        if (!clientImpl.m) {
                                            billingResult = m_2.g;
                                            clientImpl.d(billingResult);
                                            break launch;
                                        }
                                        extra.putStringArrayList("SKU_OFFER_ID_TOKEN_LIST", offerIdTokens);
                                    }
                                    if (hasOfferId) {
                                        extra.putStringArrayList("SKU_OFFER_ID_LIST", offerIds);
                                    }
                                    if (hasOfferType != 0) {
                                        extra.putIntegerArrayList("SKU_OFFER_TYPE_LIST", offerTypes);
                                    }
                                    if (hasSerializedDocId) {
                                        extra.putStringArrayList("SKU_SERIALIZED_DOCID_LIST", serializedDocIds);
                                    }
                                    boolean hasSkuPackageName = false;
                                    if (!TextUtils.isEmpty(firstSkuDetails.f())) {
                                        extra.putString("skuPackageName", firstSkuDetails.f());
                                        hasSkuPackageName = true;
                                    }
                                    if (!TextUtils.isEmpty(null)) {
                                        extra.putString("accountName", null);
                                    }
                                    // The first item travels as the main SKU, so only items from
                                    // index 1 onward go into additionalSkus and
                                    // additionalSkuTypes, in the same order.
                                    if (skuDetailsList.size() > 1) {
                                        final ArrayList<String> additionalSkus = new ArrayList<>(skuDetailsList.size() - 1);
                                        final ArrayList<String> additionalSkuTypes = new ArrayList<>(skuDetailsList.size() - 1);
                                        for (int index = 1; index < skuDetailsList.size(); index++) {
                                            additionalSkus.add(skuDetailsList.get(index).c());
                                            additionalSkuTypes.add(skuDetailsList.get(index).e());
                                        }
                                        extra.putStringArrayList("additionalSkus", additionalSkus);
                                        extra.putStringArrayList("additionalSkuTypes", additionalSkuTypes);
                                    }
                                    // When the launching activity was itself started with
                                    // PROXY_PACKAGE, that package and its installed version are
                                    // forwarded. A package that is not installed is reported as
                                    // the text "package not found" rather than aborting the flow.
                                    if (!TextUtils.isEmpty(activity.getIntent().getStringExtra("PROXY_PACKAGE"))) {
                                        final String stringExtra = activity.getIntent().getStringExtra("PROXY_PACKAGE");
                                        extra.putString("proxyPackage", stringExtra);
                                        try {
                                            extra.putString("proxyPackageVersion", clientImpl.e.getPackageManager().getPackageInfo(stringExtra, 0).versionName);
                                        } catch (PackageManager.NameNotFoundException notFound) {
                                            extra.putString("proxyPackageVersion", "package not found");
                                        }
                                    }
                                    // Picks the request version from the most specific capability:
                                    // 15 when flag n is set and a SKU package name was sent, else
                                    // 9 when flag k is set, else 7 for VR, else 6.
                                    final Callable callable = new BuyIntentCallable(clientImpl, clientImpl.n && hasSkuPackageName ? 15 : (clientImpl.k ? 9 : (buyParams.vrPurchaseFlow ? 7 : 6)), firstSkuDetails, type, buyParams, extra);
                                    future = clientImpl.f(callable, 5000L, null, clientImpl.c);
                                } else {
                                    final BuyIntentFallbackRequest fallbackRequest = new BuyIntentFallbackRequest(clientImpl, firstSkuDetails, type);
                                    future = clientImpl.f(fallbackRequest, 5000L, null, clientImpl.c);
                                }

                                try {
                                    // The wait for the bundle is bounded at 5000 ms, the same
                                    // timeout given to clientImpl.f. A timeout or cancellation
                                    // reports m_2.l, and any other failure reports m_2.k.
                                    final Bundle bundle = (Bundle) future.get(5000L, TimeUnit.MILLISECONDS);
                                    final int responseCode = k9.a_2.a(bundle, "BillingClient");
                                    final String debugMessage = k9.a_2.d(bundle, "BillingClient");
                                    if (responseCode != 0) {
                                        final StringBuilder errorMessage = new StringBuilder(52);
                                        errorMessage.append("Unable to buy item, Error response code: ");
                                        errorMessage.append(responseCode);
                                        k9.a_2.f("BillingClient", errorMessage.toString());
                                        billingResult = new u5.c_2();
                                        billingResult.a = responseCode;
                                        billingResult.b = debugMessage;
                                        clientImpl.d(billingResult);
                                        break launch;
                                    }
                                    final Intent intent = new Intent(activity, ProxyBillingActivity.class);
                                    // The PendingIntent is handed to ProxyBillingActivity, which
                                    // starts it. The result recorded here, m_2.j, means only that
                                    // the launch was sent, not that a purchase was made.
                                    intent.putExtra("BUY_INTENT", (PendingIntent) bundle.getParcelable("BUY_INTENT"));
                                    activity.startActivity(intent);
                                }
                                catch (TimeoutException timeout) {
                                    // The capacity 68 is the length of the two fixed literals, 50
                                    // plus 18.
                                    final StringBuilder timeoutMessage = new StringBuilder(String.valueOf(packageName).length() + 68);
                                    timeoutMessage.append("Time out while launching billing flow: ; for sku: ");
                                    timeoutMessage.append(packageName);
                                    timeoutMessage.append("; try to reconnect");
                                    k9.a_2.f("BillingClient", timeoutMessage.toString());
                                    billingResult = m_2.l;
                                    clientImpl.d(billingResult);
                                    break launch;
                                }
                                catch (CancellationException cancellation) {
                                    final StringBuilder timeoutMessage = new StringBuilder(String.valueOf(packageName).length() + 68);
                                    timeoutMessage.append("Time out while launching billing flow: ; for sku: ");
                                    timeoutMessage.append(packageName);
                                    timeoutMessage.append("; try to reconnect");
                                    k9.a_2.f("BillingClient", timeoutMessage.toString());
                                    billingResult = m_2.l;
                                    clientImpl.d(billingResult);
                                    break launch;
                                }
                                catch (Exception failure) {
                                    // The capacity 69 is the length of the two fixed literals, 51
                                    // plus 18.
                                    final StringBuilder failureMessage = new StringBuilder(String.valueOf(packageName).length() + 69);
                                    failureMessage.append("Exception while launching billing flow: ; for sku: ");
                                    failureMessage.append(packageName);
                                    failureMessage.append("; try to reconnect");
                                    k9.a_2.f("BillingClient", failureMessage.toString());
                                    billingResult = m_2.k;
                                    clientImpl.d(billingResult);
                                    break launch;
                                }

                                billingResult = m_2.j;
                            }
                        }
                    }
                }

                // Every path through the launch block sets billingResult, so the logging here
                // always runs.
                int responseCode = billingResult.a;
                String debugMessage = billingResult.b;
                z1_2.f(debugMessage, "billingResult.debugMessage");
                ho.a_2.a("purchaseProduct: BillingResponse " + responseCode + ' ' + debugMessage);

                return l_2.a;
            }
        }
    }
}
