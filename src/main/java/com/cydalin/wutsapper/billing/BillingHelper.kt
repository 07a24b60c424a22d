/*
 * Keeps one shared billing front that forwards calls to a BillingManager it owns and fans that
 * manager's callbacks out to every listener registered under a string key. getOrCreate builds the
 * instance once and later rebuilds its manager whenever it is not connected or its last response
 * code is not OK, so callers should obtain it through getOrCreate before querying or buying.
 */
package com.cydalin.wutsapper.billing

import android.app.Activity
import android.content.Context
import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.BillingResult
import com.android.billingclient.api.ProductDetails
import com.android.billingclient.api.ProductDetailsResponseListener
import com.android.billingclient.api.Purchase
import java.util.HashMap

/**
 * 内购助手
 */
class BillingHelper(context: Context) : BillingManager.BillingListener {

    /**
     * Replaced by reset, so calls made after a reset go to the new manager; this helper is passed
     * in as that manager's listener.
     */
    private var billingManager: BillingManager = BillingManager(context, this)

    /**
     * Keyed so a caller can remove its own listener later; adding under an existing key replaces
     * the earlier listener.
     */
    private val listenerMap = HashMap<String, BillingManager.BillingListener>()

    companion object {

        private var instance: BillingHelper? = null

        fun getInstance(): BillingHelper? {
            return instance
        }

        fun setInstance(instance: BillingHelper?) {
            BillingHelper.instance = instance
        }


        fun getOrCreate(context: Context): BillingHelper {
            if (getInstance() == null) {
                setInstance(
                    BillingHelper(
                        context
                    )
                )
            } else {
                getInstance()?.run {
                    // An existing instance is reused, and the passed context is used only when the
                    // manager has to be rebuilt.
                    if (!this.isReady() || this.getConnectionState() != BillingClient.BillingResponseCode.OK)
                        reset(context)
                }
            }
            return getInstance()!!
        }
    }

    fun consumePurchase(purchaseToken: String) {
        billingManager.consumePurchase(purchaseToken)
    }

    fun removeListener(key: String) {
        listenerMap.remove(key)
    }

    fun getConnectionState() : Int{
        return billingManager.lastResponseCode
    }

    fun handlePurchase(
        purchase: Purchase,
        handlePurchaseListener: BillingManager.PurchaseVerifiedCallback
    ) {
        billingManager.handlePurchase(purchase, handlePurchaseListener)
    }

    fun launchPurchaseFlow(activity: Activity, sku: ProductDetails) {
        // Every purchase launched through this helper is a subscription.
        billingManager.launchPurchaseFlow(activity, sku, BillingClient.ProductType.SUBS)
    }

    fun isReady(): Boolean {



        return billingManager.isConnected
    }

    fun disconnect() {
        billingManager.destroy()
    }

    fun querySkuDetails(
        skuSubsList: List<String>, listener: ProductDetailsResponseListener
    ) {
        // The wrapper hands the result and the product list to the caller's listener unchanged.
        billingManager.querySkuDetails(skuSubsList, object : ProductDetailsResponseListener {
            override fun onProductDetailsResponse(
                responseCode: BillingResult,
                skuSubsDetailsList: List<ProductDetails>
            ) {
                listener.onProductDetailsResponse(responseCode, skuSubsDetailsList)
            }
        })
    }

    /**
     * The old manager is destroyed before its replacement is created with this helper as listener.
     */
    fun reset(context: Context) {
        billingManager.destroy()
        billingManager = BillingManager(context, this)
    }

    fun addListener(key: String, listener: BillingManager.BillingListener) {
        listenerMap[key] = listener
    }

    override fun onBillingClientSetupFinished() {
        // Forwards the event to each registered listener; with none registered, the event goes
        // nowhere.
        listenerMap.values.forEach { billingListener ->
            billingListener.onBillingClientSetupFinished()
        }
    }

    override fun onConsumeFinished(token: String?, result: Int) {
        listenerMap.values.forEach { billingListener ->
            billingListener.onConsumeFinished(token, result)
        }
    }

    override fun onPurchasesUpdated(purchases: List<Purchase>?) {
        listenerMap.values.forEach { billingListener ->
            billingListener.onPurchasesUpdated(purchases)
        }
    }

}
