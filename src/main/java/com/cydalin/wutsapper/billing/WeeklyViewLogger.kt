/*
 * Reports a "fb_mobile_content_view" event for a product via AppFlyerEventHelper. It uses the
 * first offer's first pricing phase for price and currency, and the product id as content id.
 */
package com.cydalin.wutsapper.billing

import android.os.Bundle

import com.android.billingclient.api.ProductDetails

import mt.cydalin.baselibrary.utils.AppFlyerEventHelper
import mt.cydalin.baselibrary.utils.NumberUtils

fun ProductDetails?.logWeeklyView() {
    this ?: return

    // Micros become units by dividing by 1,000,000, for example 2990000 gives 2.99.
    AppFlyerEventHelper.logger.logEvent(
        "fb_mobile_content_view",
        NumberUtils.toDouble(this.subscriptionOfferDetails!![0].pricingPhases.pricingPhaseList[0].priceAmountMicros / 1000000.0),
        Bundle().apply {
            putString("fb_currency", this@logWeeklyView.subscriptionOfferDetails!![0].pricingPhases.pricingPhaseList[0].priceCurrencyCode)
            putString("fb_content_type", "product")
            putString("fb_content_id", this@logWeeklyView.productId)
        }
    )
}
