/*
 * Sends a "fb_mobile_content_view" event through AppFlyerEventHelper for a product. The value and
 * currency come from the first pricing phase of the first subscription offer, and the product id
 * is the content id.
 */
package com.cydalin.wutsapper.billing

import android.os.Bundle

import com.android.billingclient.api.ProductDetails

import mt.cydalin.baselibrary.utils.AppFlyerEventHelper
import mt.cydalin.baselibrary.utils.NumberUtils

fun ProductDetails?.logMonthlyMorePersonView() {
    this ?: return

    // priceAmountMicros is divided by 1,000,000 to get currency units, for example 4990000 micros
    // gives 4.99.
    AppFlyerEventHelper.logger.logEvent(
        "fb_mobile_content_view",
        NumberUtils.toDouble(this.subscriptionOfferDetails!![0].pricingPhases.pricingPhaseList[0].priceAmountMicros / 1000000.0),
        Bundle().apply {
            putString("fb_currency", this@logMonthlyMorePersonView.subscriptionOfferDetails!![0].pricingPhases.pricingPhaseList[0].priceCurrencyCode)
            putString("fb_content_type", "product")
            putString("fb_content_id", this@logMonthlyMorePersonView.productId)
        }
    )
}
