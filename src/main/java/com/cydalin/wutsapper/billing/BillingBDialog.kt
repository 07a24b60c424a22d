/*
 * Builds a subscription dialog with a weekly and a monthly plan row, filled from billing product
 * details, and lets the user choose one plan. setSkuDetails attaches the checkbox and row
 * listeners first, then calls showBuyWeeklyView and showBuyMonthlyView. Each of those reads its
 * product's first offer and first pricing phase, writes the row's price labels, logs a
 * content-view event on a coroutine, and stores a per-week label in one of the two fields. The
 * checkbox listeners later copy those labels into tvOneWeekPrice. An exception thrown in
 * setSkuDetails' own body dismisses the dialog.
 */
package com.cydalin.wutsapper.billing

import android.graphics.drawable.BitmapDrawable
import android.os.Bundle
import android.content.Context
import android.view.View
import android.widget.CheckBox
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView

import com.android.billingclient.api.ProductDetails

import java.text.NumberFormat
import java.util.Currency
import java.util.Locale

import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch

import mt.cydalin.baselibrary.config.AppKeyAndIdConfig
import mt.cydalin.baselibrary.utils.AppFlyerEventHelper
import mt.cydalin.baselibrary.utils.DataAnalyticsUtil
import mt.cydalin.baselibrary.utils.FileUtils
import mt.cydalin.baselibrary.utils.NumberUtils
import mt.cydalin.baselibrary.utils.UIUtils
import mt.cydalin.baselibrary.utils.klog.KLog

class BillingBDialog(context: Context):BaseDialog(context) {

    override fun getLayoutId(): Int {
        return R.layout.wutsapper_dialog_layout_billing_b
    }
    /**
     * When the current top bitmap is shorter than the screen height minus 458 dp, it loads a new
     * one at that height and at the screen width minus 16 dp per side. The drawable must be a
     * BitmapDrawable, or the cast throws.
     */
    override fun adjustTopImage(contentView: View) {
        val bmSrc = (contentView.findViewById<ImageView>(R.id.ivTopImage).drawable as BitmapDrawable).bitmap
        val dialogHeight = context.resources.displayMetrics.heightPixels - UIUtils.dip2Px(458)
        if(bmSrc.height < dialogHeight) {
            val bm = FileUtils.getBitmapByIdWithHeight(
                    context.resources,
                    R.mipmap.onine_img_billing_dialog_purchase,
                    dialogHeight,
                    UIUtils.screenWidth - UIUtils.dip2Px(16 * 2))
            contentView.findViewById<ImageView>(R.id.ivTopImage).setImageBitmap(bm)
            // The old bitmap is recycled only after the ImageView holds the new one.
            bmSrc.recycle()
        }
    }

    //计算出 刷新后 每周的价格
    private var weeklyOneWeekPrice = ""
    /**
     * Both labels stay empty until the matching show method stores them, and a product missing
     * from the map leaves its label empty.
     */
    private var monthlyOneWeekPrice = ""

    /**
     * The monthly row gets the selected background whenever cbWeekly is unchecked; cbMonthly
     * itself is not read.
     */
    private fun updatePlanBackground() {
        val isWeeklySelected = viewRoot.findViewById<CheckBox>(R.id.cbWeekly).isChecked
        if(isWeeklySelected){
            viewRoot.findViewById<RelativeLayout>(R.id.viewWeekly).setBackgroundResource(R.drawable.online_shape_bg_billing_item_select)
            viewRoot.findViewById<RelativeLayout>(R.id.viewMonthly).setBackgroundResource(R.drawable.online_shape_bg_billing_item_default)
        }else{
            viewRoot.findViewById<RelativeLayout>(R.id.viewWeekly).setBackgroundResource(R.drawable.online_shape_bg_billing_item_default)
            viewRoot.findViewById<RelativeLayout>(R.id.viewMonthly).setBackgroundResource(R.drawable.online_shape_bg_billing_item_select)
        }
    }

    private fun showBuyMonthlyView(skuDetailMap:HashMap<String, ProductDetails>) {
        //展示按月价格
        val monthSKUDetails = skuDetailMap[AppKeyAndIdConfig.getInstance().getMonthlyProductId()] ?: let {
            // A missing monthly product hides the row and returns before monthlyOneWeekPrice is
            // set.
            viewRoot.findViewById<RelativeLayout>(R.id.viewMonthly).visibility = View.GONE
            return
        }

        if(viewRoot.findViewById<RelativeLayout>(R.id.viewMonthly) == null) return

        // Reports the price in whole currency units, for example 9990000 micros becomes 9.99.
        GlobalScope.launch {
            val parama = Bundle()
            parama.putString("fb_currency", monthSKUDetails.subscriptionOfferDetails!![0].pricingPhases.pricingPhaseList[0].priceCurrencyCode)
            parama.putString("fb_content_type", "product")
            parama.putString("fb_content_id", monthSKUDetails.productId)
            AppFlyerEventHelper.logger.logEvent(
                    "fb_mobile_content_view",
                    NumberUtils.toDouble(monthSKUDetails.subscriptionOfferDetails!![0].pricingPhases.pricingPhaseList[0].priceAmountMicros / 1000000.0),
                    parama)
        }

        viewRoot.findViewById<TextView>(R.id.tvPercentMonthly).visibility = View.GONE
        // This evaluates to 0.5, so the computed original price is twice the real one, matching
        // the 50% off text: 9.99 gives 19.98.
        val percent = 1 - 1 / 2.0f

        val averagePrice = NumberUtils.toFloat(monthSKUDetails.subscriptionOfferDetails!![0].pricingPhases.pricingPhaseList[0].priceAmountMicros / 1000000.0f)
        // Locale.US always gives a dot as the decimal separator. Because both fraction limits are
        // 2, monthly amounts always show two decimals, so 10 prints as 10.00.
        val jpNumberFormat = NumberFormat.getInstance(Locale.US)
        KLog.i("averagePrice ${monthSKUDetails.subscriptionOfferDetails!![0].pricingPhases.pricingPhaseList[0].priceAmountMicros} $averagePrice ")
        jpNumberFormat.maximumFractionDigits = 2 //设置小数点位数
        jpNumberFormat.minimumFractionDigits = 2 //设置小数点位数
        val priceNum = jpNumberFormat.format(averagePrice)
        val currency = Currency.getInstance(monthSKUDetails.subscriptionOfferDetails!![0].pricingPhases.pricingPhaseList[0].priceCurrencyCode)
        val priceValue = "${currency.symbol} $priceNum"
        //计算原价
        val originPriceS = jpNumberFormat.format(averagePrice / percent)
        val originPrice = "${currency.symbol} $originPriceS"
        viewRoot.findViewById<TextView>(R.id.tvMonthlyPrice).text = priceValue
        viewRoot.findViewById<TextView>(R.id.tvPercentMonthly).text = "${(100 - 50)}% ${UIUtils.getString(R.string.off)}"

        //价格转换  month转为周的价格
        val oneWeek = averagePrice / 4
        // The monthly price is spread over four weeks: 9.99 / 4 = 2.4975, which formats as 2.50.
        val oneWeekPrice = jpNumberFormat.format(oneWeek)
        KLog.e("success: percent--$percent--priceNum--$priceValue--originPrice--$originPrice"+" oneWeekPrice--$oneWeekPrice")
        // If the formatted weekly figure contains a 0 digit anywhere, one cent is subtracted
        // before formatting again, so 2.50 becomes 2.49. A figure such as 3.49, from 13.96, is
        // used as it is.
        if(oneWeekPrice.contains("0")){
            monthlyOneWeekPrice = String.format(UIUtils.getString(R.string.online_one_week_price), jpNumberFormat.format(oneWeek - 0.01))
        }else{
            monthlyOneWeekPrice = String.format(UIUtils.getString(R.string.online_one_week_price), jpNumberFormat.format(oneWeek))
        }
        KLog.d("oneWeekPrice--end--$monthlyOneWeekPrice")
    }

    /**
     * Follows the same flow as the monthly view. The weekly price is already per week, so its
     * formatted amount goes into weeklyOneWeekPrice without any division.
     */
    private fun showBuyWeeklyView(skuDetailMap:HashMap<String, ProductDetails>) {
        //展示按周价格
        val weekSKUDetails = skuDetailMap[AppKeyAndIdConfig.getInstance().getWeeklyProductId()]?: let {
            viewRoot.findViewById<RelativeLayout>(R.id.viewWeekly).visibility = View.GONE
            return
        }
        if(viewRoot.findViewById<RelativeLayout>(R.id.viewWeekly) == null) return

        GlobalScope.launch {
            val parama = Bundle()
            parama.putString("fb_currency", weekSKUDetails.subscriptionOfferDetails!![0].pricingPhases.pricingPhaseList[0].priceCurrencyCode)
            parama.putString("fb_content_type", "product")
            parama.putString("fb_content_id", weekSKUDetails.productId)
            AppFlyerEventHelper.logger.logEvent(
                    "fb_mobile_content_view",
                    NumberUtils.toDouble(weekSKUDetails.subscriptionOfferDetails!![0].pricingPhases.pricingPhaseList[0].priceAmountMicros / 1000000.0),
                    parama)
        }

        viewRoot.findViewById<TextView>(R.id.tvPercentWa).visibility = View.GONE
        // The shown price is treated as 65% of the original, matching the 35% off text; 4.99 /
        // 0.65 gives an original of about 7.68.
        val percent = 65 / 100.0f

        val averagePrice = NumberUtils.toFloat(weekSKUDetails.subscriptionOfferDetails!![0].pricingPhases.pricingPhaseList[0].priceAmountMicros / 1000000.0f)
        val jpNumberFormat = NumberFormat.getInstance(Locale.US)
        KLog.i("averagePrice ${weekSKUDetails.subscriptionOfferDetails!![0].pricingPhases.pricingPhaseList[0].priceAmountMicros} $averagePrice ")
        // Only the maximum is set here, so trailing zeros drop, unlike in the monthly view: 5.00
        // prints as 5 and 4.50 as 4.5.
        jpNumberFormat.maximumFractionDigits = 2 //设置小数点位数
        val priceNum = jpNumberFormat.format(averagePrice)
        val currency = Currency.getInstance(weekSKUDetails.subscriptionOfferDetails!![0].pricingPhases.pricingPhaseList[0].priceCurrencyCode)
        val priceValue = "${currency.symbol} $priceNum"
        //计算原价
        val originPriceS = jpNumberFormat.format(averagePrice / percent)
        val originPrice = "${currency.symbol} $originPriceS"
        KLog.e("success: percent--$percent--priceNum--$priceValue--originPrice--$originPrice")
        viewRoot.findViewById<TextView>(R.id.tvWeeklyPrice).text = priceValue
        viewRoot.findViewById<TextView>(R.id.tvPercentWa).text = "${(100 - 65)}% ${UIUtils.getString(R.string.off)}"
        //计算出每周的价格
        weeklyOneWeekPrice = String.format(UIUtils.getString(R.string.online_one_week_price), priceNum)
    }

    /**
     * Neither show method changes a checkbox, so the listeners attached here do not fire during
     * setup.
     */
    override fun setSkuDetails(skuDetailMap:HashMap<String, ProductDetails>) {
        try {
            DataAnalyticsUtil.sendEvent("B_Buy_Page")
            //点击事件
            viewRoot.findViewById<CheckBox>(R.id.cbWeekly).setOnCheckedChangeListener { compoundButton, b ->
                if (b) {
                    // Unchecking cbMonthly fires its listener with false. Because cbWeekly is
                    // already checked, that listener does not re-check cbMonthly, and each of the
                    // two listeners refreshes the backgrounds.
                    viewRoot.findViewById<CheckBox>(R.id.cbMonthly).isChecked = false
                    viewRoot.findViewById<TextView>(R.id.tvOneWeekPrice).text = weeklyOneWeekPrice
                }else{
                    // If the user unchecks the only checked box, it is checked again at once, so
                    // one plan always stays selected and tapping a checked box leaves it checked.
                    if(viewRoot.findViewById<CheckBox>(R.id.cbMonthly).isChecked.not()){
                        viewRoot.findViewById<CheckBox>(R.id.cbWeekly).isChecked = true
                    }
                }
                updatePlanBackground()
            }
            viewRoot.findViewById<CheckBox>(R.id.cbMonthly).setOnCheckedChangeListener { compoundButton, b ->
                if (b) {
                    viewRoot.findViewById<CheckBox>(R.id.cbWeekly).isChecked = false
                    viewRoot.findViewById<TextView>(R.id.tvOneWeekPrice).text = monthlyOneWeekPrice
                } else {
                    if(viewRoot.findViewById<CheckBox>(R.id.cbWeekly).isChecked.not()){
                        viewRoot.findViewById<CheckBox>(R.id.cbMonthly).isChecked = true
                    }
                }
                updatePlanBackground()
            }
            // Tapping a row checks its box, which goes through the checkbox listener above.
            // Tapping the row that is already selected sets the same value, so no listener fires.
            viewRoot.findViewById<RelativeLayout>(R.id.viewWeekly).setOnClickListener {
                viewRoot.findViewById<CheckBox>(R.id.cbWeekly).isChecked = true
            }

            viewRoot.findViewById<RelativeLayout>(R.id.viewMonthly).setOnClickListener {
                viewRoot.findViewById<CheckBox>(R.id.cbMonthly).isChecked = true
            }
            showBuyWeeklyView(skuDetailMap)
            showBuyMonthlyView(skuDetailMap)
            // The weekly label is shown first, whichever checkbox the layout starts with checked.
            viewRoot.findViewById<TextView>(R.id.tvOneWeekPrice).text = weeklyOneWeekPrice
        }catch (e: java.lang.Exception) {
            // Examples of exceptions that reach here are a null offer list at the !! or a currency
            // code that Currency.getInstance rejects; either one closes the dialog and leaves the
            // prices unfinished.
            dismiss()
        }
    }
}
