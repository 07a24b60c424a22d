/*
 * Wraps a Play Billing client for subscription products. The constructor builds the client and
 * connects; once setup ends it notifies the listener, fetches product details for the fixed id
 * list into a static cache and queries owned subscriptions. Purchase results from launched flows
 * and from the subscription query both go through onPurchasesUpdated, which checks signatures,
 * saves the bought product ids through SaveUtils and forwards the list to the BillingListener.
 * Calls that need the service go through executeOrQueue, which runs them on GlobalExecutorService
 * when connected and otherwise reconnects first. The isQueryingPurchases flag keeps subscription
 * queries from overlapping, and destroy only clears the listener and that flag.
 */
package com.cydalin.wutsapper.billing;

import android.app.Activity;
import android.content.Context;
import android.util.Log;

import com.android.billingclient.api.AcknowledgePurchaseParams;
import com.android.billingclient.api.AcknowledgePurchaseResponseListener;
import com.android.billingclient.api.BillingClient;
import com.android.billingclient.api.BillingClientStateListener;
import com.android.billingclient.api.BillingFlowParams;
import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.ConsumeParams;
import com.android.billingclient.api.ConsumeResponseListener;
import com.android.billingclient.api.ProductDetails;
import com.android.billingclient.api.ProductDetailsResponseListener;
import com.android.billingclient.api.Purchase;
import com.android.billingclient.api.PurchasesUpdatedListener;
import com.android.billingclient.api.QueryProductDetailsParams;
import com.android.billingclient.api.QueryPurchasesParams;
import com.google.common.collect.ImmutableList;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import mt.cydalin.baselibrary.config.ConfigStore;
import mt.cydalin.baselibrary.utils.GlobalExecutorService;
import mt.cydalin.baselibrary.utils.SaveUtils;
import mt.cydalin.baselibrary.utils.klog.KLog;

/**
 * Registered as the client's PurchasesUpdatedListener in initBillingClient, so results of launched
 * purchase flows come back to onPurchasesUpdated here.
 */
public class BillingManager implements PurchasesUpdatedListener {
    /**
     * Product details keyed by product id, filled by cacheSkuDetails; being static, it is shared
     * by every BillingManager instance and outlives destroy, and querySkuDetails answers from it
     * when every requested id is present.
     */
    private static final HashMap<String, ProductDetails> skuDetailsBySku = new HashMap<>();

    /**
     * The 17 product ids queried at setup, copied from SkuIds when this class is initialised and
     * wrapped unmodifiable so callers cannot change the setup query.
     */
    private static final List<String> skuList = Collections.unmodifiableList(
            new ArrayList<String>() {
                {
                    add(SkuIds.skuAdd1);
                    add(SkuIds.skuMonth1);
                    add(SkuIds.skuAdd2);
                    add(SkuIds.skuMonth2);
                    add(SkuIds.skuAdd3);
                    add(SkuIds.skuMonth3);
                    add(SkuIds.skuAdd4);
                    add(SkuIds.skuMonth4);
                    add(SkuIds.skuAdd5);
                    add(SkuIds.skuMonth5);
                    add(SkuIds.skuAdd6);
                    add(SkuIds.skuMonth6);
                    add(SkuIds.skuAdd7);
                    add(SkuIds.skuMonth7);
                    add(SkuIds.skuMonPerson5);
                    add(SkuIds.skuMonPerson5Two);
                    add(SkuIds.skuMonPerson5Three);
                }
            });

    /**
     * Kept as passed; getAppContext returns its application context, and the client is built from
     * that.
     */
    private final Context appContext;
    private BillingClient billingClient; // 支付客户端
    /**
     * Set true only on an OK setup result and false on disconnect; executeOrQueue uses it to
     * decide whether to reconnect first.
     */
    private boolean isServiceConnected;  // Google Play 结算服务 是否连接
    /**
     * -1 until the first setup attempt finishes, then the response code of the latest attempt, OK
     * or not.
     */
    private int lastResponseCode = -1; // 连接结果码
    private BillingListener listener; // 支付监听
    /**
     * Created lazily by consumePurchase; tokens are never removed, so each token is sent for
     * consumption at most once per manager.
     */
    private Set<String> pendingConsumeTokens; // 去重Token
    /**
     * Guards queryPurchases against overlap; cleared when the query callback finishes, on error,
     * and by destroy, launchPurchaseFlowWithOldSkus and querySkuDetails.
     */
    private boolean isQueryingPurchases = false; // 是否进行回调查询
    /**
     * Lets onPurchasesUpdated retry the subscription query once after SERVICE_DISCONNECTED; reset
     * to 0 by an OK result.
     */
    private int retryCount = 0;  // 重试次数

    /**
     * Setup begins inside the constructor, so the listener must be ready to receive
     * onBillingClientSetupFinished before this returns.
     */
    public BillingManager(Context context, BillingListener listener) {
        KLog.d("BillingManager", "Creating Billing client.");
        this.appContext = context;
        this.listener = listener;
        initBillingClient();
    }

    /**
     * When not connected the runnable waits for a new connection attempt and runs whatever that
     * attempt's result, so it must cope with a client that is still disconnected.
     */
    private void executeOrQueue(Runnable run) {
        if (isServiceConnected) {
            GlobalExecutorService.execute(run);
        } else {
            startConnection(run);
        }
    }

    private void initBillingClient() {
        BillingClient.Builder builder = BillingClient.newBuilder(getAppContext().getApplicationContext());
        builder.setListener(this);
        // Lets the client report purchases whose payment is still pending.
        builder.enablePendingPurchases();
        billingClient = builder.build();

        KLog.d("BillingManager", "Starting setup.");
        // 初始化成功后，开始连接Google Play 结算服务
        startConnection(new Runnable() {
            @Override
            public void run() {
                if (listener != null) {
                    listener.onBillingClientSetupFinished();
                }
                KLog.d("BillingManager", "Setup successful. Querying inventory.");
                try {
                    // Blocks the executor thread for 3 seconds before the product query; an
                    // interrupt is only logged and the steps continue.
                    Thread.sleep(3000);
                } catch (InterruptedException e) {
                    e.printStackTrace();
                }

                // 查询当前售卖数据详情
                querySkuDetails(skuList, (billingResult, skuDetailsList) -> {
                    if (billingResult == null) {
                        Log.wtf(BillingManager.class.getSimpleName(),
                                "onSkuDetailsResponse: null BillingResult");
                        return;
                    }
                    int responseCode = billingResult.getResponseCode();
                    if (responseCode == BillingClient.BillingResponseCode.OK && skuDetailsList != null && skuDetailsList.size() > 0) {
                        cacheSkuDetails(skuDetailsList); // 缓存当前详情
                    }
                });

                // Runs right after the product query is started, not after its callback, so both
                // requests are in flight together.
                queryPurchases(); // 查询之前支付

            }
        });
    }

    /**
     * 缓存当前SKU详情
     *
     * @param skuDetailsList SKU详情
     */
    private void cacheSkuDetails(List<ProductDetails> skuDetailsList) {
        // A null list is ignored; details for an id already cached replace the older entry.
        if (skuDetailsList != null) {
            for (ProductDetails skuDetails : skuDetailsList) {
                skuDetailsBySku.put(skuDetails.getProductId(), skuDetails);
            }
        }
    }

    /**
     * 连接Google Play 结算服务
     *
     * @param executeOnSuccess  连接结束后执行
     */
    private void startConnection(Runnable executeOnSuccess) {
        // With no client the runnable still runs, so callers waiting on it are not left hanging.
        if (billingClient == null) {
            if (executeOnSuccess != null) {
                GlobalExecutorService.execute(executeOnSuccess);
            }
            return;
        }

        // Each call starts a fresh attempt; both callbacks run executeOnSuccess, so a disconnect
        // after a finished setup runs it a second time.
        billingClient.startConnection(new BillingClientStateListener() {
            @Override
            public void onBillingSetupFinished(BillingResult billingResult) {
                int responseCode = billingResult.getResponseCode();
                KLog.d("BillingManager", "Setup finished. Response code: " + responseCode + " Response msg:" + billingResult.getDebugMessage());

                // A failed result leaves isServiceConnected as it was rather than clearing it.
                if (responseCode == BillingClient.BillingResponseCode.OK) {
                    isServiceConnected = true;
                }

                // Recorded for every result so getLastResponseCode reports the latest attempt.
                lastResponseCode = responseCode;
                if (executeOnSuccess != null) {
                    GlobalExecutorService.execute(executeOnSuccess);
                }
            }

            @Override
            public void onBillingServiceDisconnected() {
                isServiceConnected = false;
                // 当与Google Play 结算服务断开连接时，也要获取
                if (executeOnSuccess != null) {
                    GlobalExecutorService.execute(executeOnSuccess);
                }
            }
        });
    }

    /**
     * Verifies that the purchase was signed correctly for this developer's
     * public key.
     * <p>
     * Note: It's strongly recommended to perform such check on your backend since
     * hackers can replace this method with "constant true" if they decompile/rebuild
     * your app.
     *
     * @param signedData 签名数据
     * @param signature  签名
     * @return {boolean}
     */
    public boolean verifyPurchaseSignature(String signedData, String signature) {
        // Delegates to SignatureVerifier.verifyPurchase with the ConfigStore upload URL value as
        // the key string; any empty argument yields false, and a key that fails to decode raises
        // IOException, which is caught below to return false.
        try {
            return SignatureVerifier.verifyPurchase(
                    ConfigStore.getInstance().getUploadUrl(), signedData, signature);
        } catch (IOException e) {
            KLog.e("BillingManager", "Got an exception trying to validate a purchase: " + e);
            return false;
        }
    }

    /**
     * 确认购买回调
     *
     * @param result   支付结果
     * @param purchases 支付数据
     */
    @Override
    public void onPurchasesUpdated(BillingResult result,
                                   List<Purchase> purchases) {
        // Reached both from the client after a purchase flow and from queryPurchases with
        // subscription query results.
        int responseCode = result.getResponseCode();
        if (responseCode == BillingClient.BillingResponseCode.OK) {
            // An OK result re-arms the one-time SERVICE_DISCONNECTED retry.
            retryCount = 0;
            KLog.i("BillingManager", "onPurchasesUpdated() - OK");
        } else if (responseCode == BillingClient.BillingResponseCode.USER_CANCELED) {
            KLog.i("BillingManager", "onPurchasesUpdated() - user cancelled the purchase flow - skipping");
        } else {
            KLog.w("BillingManager", "onPurchasesUpdated() got unknown resultCode: "
                    + responseCode + " Response msg:" + result.getDebugMessage()
                    + "  retrySearchOrderTime:" + retryCount);
            //之前已购买的商品
            if (responseCode == BillingClient.BillingResponseCode.ITEM_ALREADY_OWNED) {
                // Appends the configured weekly product id and a comma to the stored list, not an
                // id taken from this result.
                SaveUtils.saveHadBuySku(SaveUtils.getHadBuySku() + ConfigStore.getInstance().getWeeklySku() + ",");

            } else if (responseCode == BillingClient.BillingResponseCode.SERVICE_DISCONNECTED) {
                // Retries only once: with retryCount at 1, later disconnects just log until an OK
                // result resets it.
                if (retryCount == 0) {
                    retryCount++;
                    try {
                        // Blocks the thread that delivered this result for one second before
                        // asking again.
                        Thread.sleep(1000);
                    } catch (InterruptedException e) {
                        e.printStackTrace();
                    }
                    queryPurchases();  // 重新查询订阅数据
                }
            }
        }

        // 记录已经支付成功的sku
        if (purchases != null && responseCode == BillingClient.BillingResponseCode.OK) {
            // Builds a comma-wrapped list, e.g. verified purchases of A and B give ",A,B,", which
            // replaces the stored value; with none verified a lone "," is saved.
            StringBuilder sku = new StringBuilder();
            sku.append(",");
            for (Purchase purchase : purchases) {
                // Purchases failing the signature check are left out of the saved list but are
                // still passed to the listener below.
                if (!verifyPurchaseSignature(purchase.getOriginalJson(), purchase.getSignature())) {
                    KLog.e("BillingManager", "Got a purchase: " + purchase + "; but signature is bad. Not recording sku.");
                    continue;
                }
                // Only the first product id of each purchase is recorded.
                sku.append(purchase.getProducts().get(0)).append(",");
            }
            SaveUtils.saveHadBuySku(sku.toString());
            KLog.d("had buy sku:" + sku.toString());
        }

        // The listener gets the list as received, possibly null, for every response code including
        // cancellation.
        if (listener != null) {
            listener.onPurchasesUpdated(purchases);
        }
    }

    /**
     * 消耗商品
     *
     * @param purchaseToken 需要被消耗的商品
     */
    public void consumePurchase(String purchaseToken) {
        // The first token goes in unchecked because the set is empty then; later tokens are
        // checked for duplicates.
        if (pendingConsumeTokens == null) {
            pendingConsumeTokens = new HashSet<>();
        } else if (pendingConsumeTokens.contains(purchaseToken)) {
            KLog.i("BillingManager", "Token was already scheduled to be consumed - skipping...");
            return;
        }
        pendingConsumeTokens.add(purchaseToken);
        // 回调
        ConsumeResponseListener consumeListener = new ConsumeResponseListener() {
            @Override
            public void onConsumeResponse(BillingResult result, String purchaseToken) {
                if (listener != null) {
                    listener.onConsumeFinished(purchaseToken, result.getResponseCode());
                }
            }
        };

        executeOrQueue(new Runnable() {
            @Override
            public void run() {
                // With no client the request is dropped and the listener is not called.
                if (billingClient == null) {
                    return;
                }

                billingClient.consumeAsync(ConsumeParams.newBuilder()
                        .setPurchaseToken(purchaseToken).build(), consumeListener);
            }
        });
    }

    /**
     * 释放
     */
    public void destroy() {
        KLog.d("BillingManager", "Destroying the manager.");
        // No client connection is ended here; the listener is dropped so later callbacks reach
        // nothing, and the query guard is cleared.
        listener = null;
        isQueryingPurchases = false;
    }

    /**
     * 获取当前返回码
     *
     * @return Response code.
     */
    public int getLastResponseCode() {
        // Returns -1 until a connection attempt has finished.
        return lastResponseCode;
    }

    public Context getAppContext() {
        // Null only when the manager was built with a null context.
        return appContext != null ? appContext.getApplicationContext() : null;
    }


    /**
     * 验证购买交易
     */
    public void handlePurchase(Purchase purchase, PurchaseVerifiedCallback callback) {
        // A missing client or failed check reports false at once; the log message names the
        // signature in both cases.
        if (billingClient == null || !verifyPurchaseSignature(purchase.getOriginalJson(), purchase.getSignature())) {
            callback.handle(false, purchase);
            KLog.e("BillingManager", "Got a purchase: " + purchase + "; but signature is bad. Skipping...");
            return;
        }

        KLog.d("BillingManager", "Got a verified purchase: " + purchase);
        // 确认尚未确认的购买
        if (purchase.getPurchaseState() == Purchase.PurchaseState.PURCHASED && !purchase.isAcknowledged()) {
            AcknowledgePurchaseParams acknowledgePurchaseParams =
                    AcknowledgePurchaseParams.newBuilder()
                            .setPurchaseToken(purchase.getPurchaseToken())
                            .build();
            AcknowledgePurchaseResponseListener acknowledgePurchaseResponseListener = new AcknowledgePurchaseResponseListener() {
                @Override
                public void onAcknowledgePurchaseResponse(BillingResult billingResult) {

                    // The callback gets true only when acknowledgement returns OK.
                    if (billingResult.getResponseCode() == BillingClient.BillingResponseCode.OK) {
                        callback.handle(true, purchase);
                        KLog.d("BillingManager", "Acknowledge purchase success");
                    } else {
                        callback.handle(false, purchase);
                        KLog.d("BillingManager", "Acknowledge purchase failed,"
                                + "code=" + billingResult.getResponseCode()
                                + ","
                                + "\n"
                                + "errorMsg=" + billingResult.getDebugMessage()
                        );
                    }
                }
            };
            if (billingClient != null) {
                billingClient.acknowledgePurchase(acknowledgePurchaseParams, acknowledgePurchaseResponseListener);
            }
        }
    }

    /**
     * 发起支付
     *
     * @param skuDetails 详情
     */
    public void launchPurchaseFlow(Activity activity, ProductDetails skuDetails,
                                   String uid) {
        // Same as launchPurchaseFlowWithOldSkus with no products to replace.
        launchPurchaseFlowWithOldSkus(activity, skuDetails, null, uid);
    }

    /**
     * 发起支付
     *
     * @param skuDetails 详情
     * @param oldSkusStr 需要替换的商品
     */
    public void launchPurchaseFlowWithOldSkus(Activity activity, ProductDetails skuDetails,
                                              ArrayList<String> oldSkusStr, String uid) {
        // Clears the query guard so a queryPurchases call after the flow is not blocked by an
        // earlier unfinished query.
        isQueryingPurchases = false;
        executeOrQueue(new Runnable() {
            @Override
            public void run() {
                // oldSkusStr only affects this log line; it is not put into the flow parameters.
                KLog.d("BillingManager", "Launching in-app purchase flow. Replace old SKU? "
                        + (oldSkusStr != null));
                // Products without subscription offers return silently, with no listener callback.
                if (billingClient == null || activity == null || skuDetails.getSubscriptionOfferDetails() == null) {
                    return;
                }


                List<BillingFlowParams.ProductDetailsParams> productParamsList = new ArrayList<>();
                BillingFlowParams.ProductDetailsParams.Builder productParamsBuilder = BillingFlowParams
                        .ProductDetailsParams.newBuilder()
                        .setProductDetails(skuDetails)
                        .setOfferToken(skuDetails.getSubscriptionOfferDetails().get(0).getOfferToken());
                productParamsList.add(productParamsBuilder.build());

                BillingFlowParams.Builder billingFlowParamsBuilder
                        = BillingFlowParams.newBuilder()
                        .setProductDetailsParamsList(ImmutableList.copyOf(productParamsList));
                BillingFlowParams billingFlowParams = billingFlowParamsBuilder.build();
                // The outcome arrives later through onPurchasesUpdated, not as this call's result.
                billingClient.launchBillingFlow(activity, billingFlowParams);
            }
        });
    }

    /**
     * 是否连接上Google Play 结算服务
     *
     * @return 连接标识
     */
    public boolean isConnected() {
        // Reflects the last setup or disconnect event; a failed reconnect leaves an earlier true
        // in place.
        return isServiceConnected;
    }

    /**
     * 查询订阅
     */
    public void queryPurchases() {
        // Results go through onPurchasesUpdated, so an OK query also replaces the saved product
        // list.
        try {
            // A call made while a query is running is dropped, with no listener callback.
            if (isQueryingPurchases) {
                return;
            }
            isQueryingPurchases = true;
            // Start time used only to log how long the query took.
            final long newBillingTime = System.currentTimeMillis();
            // With no client the listener gets an empty list, so callers waiting for purchases
            // still finish.
            if (billingClient == null) {
                isQueryingPurchases = false;
                if (listener != null) {
                    listener.onPurchasesUpdated(new ArrayList<>());
                }
                return;
            }

        /* 只处理订阅，未处理内购 */
            billingClient.queryPurchasesAsync(QueryPurchasesParams.newBuilder().setProductType("subs").build(),
                    (billingResult, res) -> {
                        // Logging only; the count shows 0 when the list is null.
                        if (billingResult != null) {
                            KLog.i("BillingManager",
                                    "Querying purchases and subscriptions elapsed time: "
                                            + (System.currentTimeMillis() - newBillingTime) + "ms");
                            KLog.i("BillingManager",
                                    "Querying subscriptions result code: "
                                            + billingResult.getResponseCode());
                            KLog.i("BillingManager",
                                    "Querying subscriptions result code:  res: "
                                            + (res != null ? res.size() : "0"));
                        }
                        onPurchasesUpdated(billingResult, res);
                        // Cleared only after onPurchasesUpdated returns, including its one-second
                        // retry sleep.
                        isQueryingPurchases = false;
                    }
            );
        } catch (Exception e) {
            // An exception while starting the query frees the guard and hands the listener an
            // empty list.
            isQueryingPurchases = false;
            e.printStackTrace();
            if (listener != null) {
                listener.onPurchasesUpdated(new ArrayList<>());
            }
        }
    }

    /**
     * 查询 SKU 详情
     */
    public void querySkuDetails(List<String> skuIds, ProductDetailsResponseListener skuDetailsResponseListener) {
        // Also frees the query guard, so a later queryPurchases can run.
        isQueryingPurchases = false;
        // Answers from the cache only when every id is cached; e.g. 17 ids with 16 cached trigger
        // a fresh query for all 17.
        ArrayList<ProductDetails> cacheSkuDetails = new ArrayList<>();
        for (String skuId : skuIds) {
            ProductDetails skuDetails = skuDetailsBySku.get(skuId);
            if (skuDetails != null) {
                cacheSkuDetails.add(skuDetails);
            }
        }
        // With no listener the cache hit falls through to a network query, since the return sits
        // inside the listener check.
        if (cacheSkuDetails.size() == skuIds.size() && skuIds.size() > 0) {
            if (skuDetailsResponseListener != null) {
                // 0 is the library's OK code.
                skuDetailsResponseListener.onProductDetailsResponse(BillingResult.newBuilder().setResponseCode(0).build(), cacheSkuDetails);
                return;
            }
        }

        executeOrQueue(new Runnable() {
            @Override
            public void run() {
                try {
                    List<QueryProductDetailsParams.Product> productList = new ArrayList<>();
                    for (String id : skuIds) {
                        QueryProductDetailsParams.Product product = QueryProductDetailsParams.Product.newBuilder()
                                .setProductId(id).setProductType(BillingClient.SkuType.SUBS).build();
                        productList.add(product);
                    }
                    ImmutableList immutableList = ImmutableList.copyOf(productList);
                    QueryProductDetailsParams params =
                            QueryProductDetailsParams.newBuilder()
                                    .setProductList(immutableList).build();
                    if (billingClient != null) {
                        billingClient.queryProductDetailsAsync(params,
                                (billingResult, skuDetailsList) -> {
                                    // Fresh results reach the listener before they are cached,
                                    // whatever the response code.
                                    if (skuDetailsResponseListener != null) {
                                        skuDetailsResponseListener.onProductDetailsResponse(billingResult, skuDetailsList);
                                    }
                                    cacheSkuDetails(skuDetailsList);
                                });
                    } else {
                        KLog.e("mBillingClient == null");
                        if (skuDetailsResponseListener != null) {
                            // Fallback results always carry an empty list rather than null.
                            skuDetailsResponseListener.onProductDetailsResponse(BillingResult.newBuilder().setResponseCode(-1).build(), new ArrayList<>());
                        }
                    }
                } catch (Exception e) {
                    KLog.e("mBillingClient query sku error:" + e.getMessage());
                    if (skuDetailsResponseListener != null) {
                        skuDetailsResponseListener.onProductDetailsResponse(BillingResult.newBuilder().setResponseCode(-3).build(), new ArrayList<>());
                    }
                    e.printStackTrace();
                }
            }
        });
    }

    /**
     * 支付监听
     */
    public interface BillingListener {
        /**
         * Called from the setup runnable on GlobalExecutorService after the first connection
         * attempt, whatever its result.
         */
        void onBillingClientSetupFinished();

        /**
         * Receives null, an empty list, or the purchases from a flow or subscription query.
         */
        void onPurchasesUpdated(List<Purchase> purchases);

        /**
         * result is the library response code for consuming token.
         */
        void onConsumeFinished(String token, int result);
    }

    /**
     * 购买验证回调
     */
    public interface PurchaseVerifiedCallback {
        /**
         * 验证交易信息
         *
         * @param isSuccess 是否成功
         * @param purchase  订单信息
         */
        void handle(boolean isSuccess, Purchase purchase);
    }
}
