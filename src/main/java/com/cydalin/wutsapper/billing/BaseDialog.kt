package com.cydalin.wutsapper.billing

import android.content.Context
import android.view.View
import com.android.billingclient.api.ProductDetails

/**
 * PurchaseDialog under the names BillingBDialog was written against: getLayoutId = getLayoutId2,
 * adjustTopImage = onViewCreated, viewRoot = rootView, setSkuDetails = updatePrices.
 */
abstract class BaseDialog(context: Context) : PurchaseDialog(context) {

    abstract fun getLayoutId(): Int

    abstract fun adjustTopImage(contentView: View)

    abstract fun setSkuDetails(skuDetailMap: HashMap<String, ProductDetails>)

    // Read through rootView: PurchaseDialog builds the views in its constructor, before this
    // class could store anything.
    val context: Context
        get() = rootView.context

    val viewRoot: View
        get() = rootView

    override fun getLayoutId2(): Int = getLayoutId()

    override fun onViewCreated(contentView: View) = adjustTopImage(contentView)

    override fun updatePrices(subsMap: HashMap<String, ProductDetails>, hasUsedSku: Boolean) = setSkuDetails(subsMap)
}
