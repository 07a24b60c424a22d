/*
 * Reports subscription purchase steps to the AppsFlyer SDK, and reports checkout and completed
 * purchases to Facebook app events as well. Each reporting method returns at once unless
 * ConfigStore's isOrigin() is true. Each one reads price and currency from the first pricing phase
 * of the product's first subscription offer. Facebook calls go through the shared FacebookLogger.
 * The first event logged through that logger starts the Facebook SDK.
 */
package mt.cydalin.baselibrary.utils

import android.content.Context
import android.os.Bundle
import com.android.billingclient.api.ProductDetails
import com.appsflyer.AppsFlyerLib
import com.facebook.FacebookException
import com.facebook.FacebookSdk
import com.facebook.appevents.AppEventsConstants
import com.facebook.appevents.AppEventsLogger
import mt.cydalin.baselibrary.config.ConfigStore
import mt.cydalin.baselibrary.utils.klog.KLog
import java.math.BigDecimal
import java.util.Currency
import java.util.HashMap
import java.util.Locale

object AppFlyerEventHelper {
    const val TAG = "AppFlyerEventHelper"
    /**
     * Facebook's logger, built on first use. The SDK starts only with the app id and client token
     * of the manifest (com.facebook.sdk.ApplicationId / ClientToken); without them events are
     * dropped.
     */
    val logger = FacebookLogger()

    class FacebookLogger {
        // The lazy block runs once, on the first logEvent or logPurchase. If it fails with a
        // FacebookException, the null result is kept, so setup is not tried again and every later
        // call returns null without logging.
        private val impl: AppEventsLogger? by lazy {
            try {
                FacebookSdk.sdkInitialize(UIUtils.getContext())
                AppEventsLogger.newLogger(UIUtils.getContext())
            } catch (e: FacebookException) {
                KLog.e(TAG, "facebook sdk not started: ${e.message}")
                null
            }
        }

        fun logEvent(name: String, valueToSum: Double, params: Bundle) = impl?.logEvent(name, valueToSum, params)

        fun logPurchase(amount: BigDecimal, currency: Currency, params: Bundle) = impl?.logPurchase(amount, currency, params)
    }


    fun addBuyActionToFlyer(context: Context, skuDetails: ProductDetails) {
       val configStore = ConfigStore.getInstance()
        // Neither AppsFlyer nor Facebook receives anything unless isOrigin() holds.
        if(!configStore.isOrigin()) return
        var map = HashMap<String, Any>()
        // Requires at least one subscription offer that has at least one pricing phase, because
        // the !! and the [0] index throw otherwise.
        var price = skuDetails.subscriptionOfferDetails!![0].pricingPhases.pricingPhaseList[0].formattedPrice ?: ""
        map["af_price"] = price
        map["af_content_type"] = skuDetails.productType
        map["af_content_id"] = skuDetails.productId
        map["af_content"] = skuDetails.description
        var af_currency = skuDetails.subscriptionOfferDetails!![0].pricingPhases.pricingPhaseList[0].priceCurrencyCode ?: ""
        map["af_currency"] = af_currency
        map["af_quantity"] = "1"
        map["af_date_a"] = TimeUtil.getFormatTime()
        map["af_region"] = ToolUtil.getCountry()
        map["af_country"] = Locale.getDefault().country
        KLog.d(TAG, "buy request up to appflyer:${map}")
        // Sends the AppsFlyer checkout event first. The matching Facebook event below is the
        // added-to-cart event.
        AppsFlyerLib.getInstance().logEvent(context, "af_initiated_checkout", map)
        val params = Bundle()
        params.putString(
            AppEventsConstants.EVENT_PARAM_CURRENCY,
            skuDetails.subscriptionOfferDetails!![0].pricingPhases.pricingPhaseList[0].priceCurrencyCode ?: "")
        params.putString(AppEventsConstants.EVENT_PARAM_CONTENT_TYPE, "product")
        params.putString(AppEventsConstants.EVENT_PARAM_CONTENT_ID, skuDetails.productId)
        // priceAmountMicros is in millionths of the currency unit, so 4990000 becomes 4.99, which
        // is sent as the event's valueToSum.
        var amount = NumberUtils.toDouble(
            skuDetails.subscriptionOfferDetails!![0].pricingPhases.pricingPhaseList[0].priceAmountMicros / 1E06)
        logger.logEvent(AppEventsConstants.EVENT_NAME_ADDED_TO_CART, amount, params)
    }

    fun addBuySuccessActionToFlyer(context: Context, skuDetails: ProductDetails) {
        val configStore = ConfigStore.getInstance()
        if(!configStore.isOrigin()) return
        var map = HashMap<String, Any>()
        // Revenue goes in as a Double here, while the checkout report sends the formatted price
        // string.
        map["af_revenue"] = skuDetails.subscriptionOfferDetails!![0].pricingPhases.pricingPhaseList[0].priceAmountMicros / 1E06
        map["af_currency"] = skuDetails.subscriptionOfferDetails!![0].pricingPhases.pricingPhaseList[0].priceCurrencyCode ?: ""
        map["af_subscription_id"] = skuDetails.productId
        KLog.d(TAG, "buy success up to appflyer:${map}")
        AppsFlyerLib.getInstance().logEvent(context, "af_subscribe", map)

        val params = Bundle()
        params.putString(
            AppEventsConstants.EVENT_PARAM_CURRENCY,
            skuDetails.subscriptionOfferDetails!![0].pricingPhases.pricingPhaseList[0].priceCurrencyCode ?: "")
        params.putString(AppEventsConstants.EVENT_PARAM_CONTENT_TYPE, "product")
        params.putString(
            AppEventsConstants.EVENT_PARAM_CONTENT_ID, skuDetails.productId)

        var amount = NumberUtils.toDouble(
            skuDetails.subscriptionOfferDetails!![0].pricingPhases.pricingPhaseList[0].priceAmountMicros / 1E06)
        // Logs a custom "Subscribe" event and also a purchase event with the same amount and
        // params.
        logger.logEvent("Subscribe", amount, params)
        // Building the BigDecimal from the decimal text keeps 4.99 as exactly 4.99, where the
        // Double constructor would carry the binary expansion.
        logger.logPurchase(BigDecimal(amount.toString()),
            Currency.getInstance(skuDetails.subscriptionOfferDetails!![0].pricingPhases.pricingPhaseList[0].priceCurrencyCode ?: ""), params )
    }

    fun addTrailActionToFlyer(context: Context, skuDetails: ProductDetails) {
        val configStore = ConfigStore.getInstance()
        if(!configStore.isOrigin()) return
        var map = HashMap<String, Any>()
        // A trial start reports zero revenue and goes to AppsFlyer only, with no Facebook event.
        map["af_revenue"] = 0
        map["af_currency"] = skuDetails.subscriptionOfferDetails!![0].pricingPhases.pricingPhaseList[0].priceCurrencyCode ?: ""
        map["af_subscription_id"] = skuDetails.productId
        KLog.d(TAG, "trail up to appflyer:${map}")
        AppsFlyerLib.getInstance().logEvent(context, "af_start_trial", map)
    }

}
