// Stand-in for the Google Play Billing Library (com.android.billingclient:billing), written from the calls the app makes.
// No payment is ever taken: it connects, answers product queries from the product list file the app
// ships (assets/billing_products.json), holds no purchase, and a purchase flow ends unpaid. Only code
// in this package (test code) can put a purchase into heldPurchases.
package com.android.billingclient.api;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import org.json.JSONArray;
import org.json.JSONObject;

import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public class BillingClient {
    static final String PRODUCT_FILE = "billing_products.json";
    static final List<Purchase> heldPurchases = new CopyOnWriteArrayList<>();

    private final Context context;
    private final PurchasesUpdatedListener listener;
    private final Handler mainHandler = new Handler(Looper.getMainLooper());

    private BillingClient(Context context, PurchasesUpdatedListener listener) {
        this.context = context;
        this.listener = listener;
    }

    public static Builder newBuilder(Context context) { return new Builder(context); }

    private static BillingResult result(int code, String message) {
        return BillingResult.newBuilder().setResponseCode(code).setDebugMessage(message).build();
    }

    private Purchase heldByToken(String token) {
        for (Purchase purchase : heldPurchases) {
            if (purchase.getPurchaseToken().equals(token)) return purchase;
        }
        return null;
    }

    /**
     * Setup always reports OK here, whereas the library can answer with codes such as
     * BILLING_UNAVAILABLE when Play cannot be reached.
     */
    public void startConnection(BillingClientStateListener stateListener) {
        mainHandler.post(() -> stateListener.onBillingSetupFinished(result(BillingResponseCode.OK, "")));
    }

    public void queryProductDetailsAsync(QueryProductDetailsParams params, ProductDetailsResponseListener responseListener) {
        List<ProductDetails> found = new ArrayList<>();
        BillingResult billingResult;
        try (InputStream in = context.getAssets().open(PRODUCT_FILE)) {
            JSONArray all = new JSONArray(new String(in.readAllBytes(), StandardCharsets.UTF_8));
            for (QueryProductDetailsParams.Product product : params.productList) {
                for (int i = 0; i < all.length(); i++) {
                    JSONObject entry = all.getJSONObject(i);
                    if (product.productId.equals(entry.optString("productId")) && product.productType.equals(entry.optString("type"))) {
                        found.add(new ProductDetails(entry.toString()));
                    }
                }
            }
            billingResult = result(BillingResponseCode.OK, "");
        } catch (Exception e) {
            found.clear();
            billingResult = result(BillingResponseCode.ERROR, "product list unreadable: " + e);
        }
        BillingResult answer = billingResult;
        mainHandler.post(() -> responseListener.onProductDetailsResponse(answer, found));
    }

    /**
     * The params are ignored and every held purchase is returned, whereas the library answers only
     * with purchases of the requested product type.
     */
    public void queryPurchasesAsync(QueryPurchasesParams params, PurchasesResponseListener responseListener) {
        List<Purchase> purchases = new ArrayList<>(heldPurchases);
        mainHandler.post(() -> responseListener.onQueryPurchasesResponse(result(BillingResponseCode.OK, ""), purchases));
    }

    /** The flow ends at once: with the purchase held for this product, else unpaid. */
    public BillingResult launchBillingFlow(Activity activity, BillingFlowParams params) {
        String productId = params.productDetailsParamsList.get(0).productDetails.getProductId();
        List<Purchase> bought = new ArrayList<>();
        for (Purchase purchase : heldPurchases) {
            if (purchase.getProducts().contains(productId)) bought.add(purchase);
        }
        mainHandler.post(() -> {
            if (bought.isEmpty()) {
                listener.onPurchasesUpdated(result(BillingResponseCode.USER_CANCELED, "no payment is taken here"), null);
            } else {
                listener.onPurchasesUpdated(result(BillingResponseCode.OK, ""), bought);
            }
        });
        return result(BillingResponseCode.OK, "");
    }

    public void acknowledgePurchase(AcknowledgePurchaseParams params, AcknowledgePurchaseResponseListener responseListener) {
        int code = heldByToken(params.purchaseToken) != null ? BillingResponseCode.OK : BillingResponseCode.ITEM_NOT_OWNED;
        mainHandler.post(() -> responseListener.onAcknowledgePurchaseResponse(result(code, "")));
    }

    /** Subscriptions cannot be consumed. */
    public void consumeAsync(ConsumeParams params, ConsumeResponseListener responseListener) {
        int code = heldByToken(params.purchaseToken) != null ? BillingResponseCode.DEVELOPER_ERROR : BillingResponseCode.ITEM_NOT_OWNED;
        mainHandler.post(() -> responseListener.onConsumeResponse(result(code, ""), params.purchaseToken));
    }

    public static final class Builder {
        private final Context context;
        private PurchasesUpdatedListener listener;

        private Builder(Context context) { this.context = context; }

        public Builder setListener(PurchasesUpdatedListener listener) { this.listener = listener; return this; }

        public Builder enablePendingPurchases() { return this; }

        /**
         * build() checks nothing here, unlike the library's builder, which throws when no
         * purchases listener has been set.
         */
        public BillingClient build() { return new BillingClient(context, listener); }
    }

    /**
     * Only some of the library's response codes are defined, each with the same value as in the
     * library.
     */
    public static final class BillingResponseCode {
        public static final int SERVICE_DISCONNECTED = -1;
        public static final int OK = 0;
        public static final int USER_CANCELED = 1;
        public static final int DEVELOPER_ERROR = 5;
        public static final int ERROR = 6;
        public static final int ITEM_ALREADY_OWNED = 7;
        public static final int ITEM_NOT_OWNED = 8;
    }

    public static final class SkuType {
        public static final String SUBS = "subs";
    }

    public static final class ProductType {
        public static final String SUBS = "subs";
    }
}
