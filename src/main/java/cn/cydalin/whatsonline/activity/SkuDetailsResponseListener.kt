package cn.cydalin.whatsonline.activity

import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.BillingResult
import com.android.billingclient.api.ProductDetails
import com.android.billingclient.api.ProductDetailsResponseListener

import mt.cydalin.baselibrary.utils.klog.KLog

/**
 * Handles the product query for this activity and hands the outcome to it on the UI thread.
 */
class SkuDetailsResponseListener(private val activity: AddContactByUserActivity) :
    ProductDetailsResponseListener {
    override fun onProductDetailsResponse(billingResult: BillingResult, skuDetailsList: MutableList<ProductDetails>) {
        KLog.d("add skuDetailList res=" + skuDetailsList.size)
        // The activity's dialogs and views are touched below, so all handling is posted to the UI
        // thread.
        activity.runOnUiThread(object : Runnable {
            override fun run() {
                activity.dismissLoadingDialog()
                if (billingResult.responseCode == BillingClient.BillingResponseCode.OK) {
                    // A null or empty list counts as failure even when the response code is OK.
                    if (skuDetailsList?.isEmpty() != false) {
                        activity.showErrTips()
                        return
                    }
                    // Cleared first so the map holds only this response's products; a repeated
                    // productId keeps the last entry.
                    activity.mSkuDetailsList.clear()
                    for (skuDetail in skuDetailsList) {
                        KLog.e("Billing", "Adding sku:$skuDetail ")
                        activity.mSkuDetailsList.put(skuDetail.productId, skuDetail)
                    }
                    activity.showBillingDialog()
                } else {
                    activity.onErrorResponse(billingResult.responseCode)
                }
            }
        })
    }
}
