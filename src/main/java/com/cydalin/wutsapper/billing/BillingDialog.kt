/*
 * Builds the price picker for a billing dialog from a map of store products keyed by product id.
 * onViewCreated paints gradients on the title and intro texts. updatePrices is then called with
 * the product map and a trial flag. It switches the layout between trial and regular mode, wires
 * three check boxes to act as a single-choice group, fills the weekly, monthly and multi-user
 * rows, and preselects the monthly row. The two oneWeekPrice fields are written by the row
 * builders and read by the check box listeners, so the rows must be built before any selection
 * change shows a weekly figure.
 */
package com.cydalin.wutsapper.billing

import android.content.Context
import android.graphics.Color
import android.graphics.LinearGradient
import android.graphics.Paint
import android.graphics.Shader
import android.os.Bundle
import android.text.Layout
import android.text.SpannableString
import android.text.Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
import android.text.style.AbsoluteSizeSpan
import android.view.View
import android.widget.CheckBox
import android.widget.LinearLayout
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
import mt.cydalin.baselibrary.utils.NumberUtils
import mt.cydalin.baselibrary.utils.UIUtils
import mt.cydalin.baselibrary.utils.klog.KLog
import mt.cydalin.baselibrary.widget.DipSpan

class BillingDialog : PurchaseDialog {
    constructor(context: Context) : super(context) {

    }



    override fun getLayoutId2(): Int {
        return R.layout.wutsapper_dialog_layout_billing
    }

    /**
     * Runs once for the inflated content. Each text gets a shader sized to the text it holds at
     * this moment. The title background gets different colours here than the ones updatePrices
     * later gives it.
     */
    override fun onViewCreated(contentView: View) {

        val textView: TextView = contentView.findViewById(R.id.tvBillingDialogTitle)
        applyGradient(textView, "#FFABF7", "#B1E8FF")

        val textView1: TextView = contentView.findViewById(R.id.tvBillingDialogTitleBg)
        applyGradient(textView1, "#757AFF", "#FF5BC7")

        val tvBillDialogIntro1: TextView = contentView.findViewById(R.id.tvBillDialogIntro1)
        applyGradient(tvBillDialogIntro1, "#FFABF7", "#B1E8FF")

        val tvBillDialogIntro2: TextView = contentView.findViewById(R.id.tvBillDialogIntro2)
        applyGradient(tvBillDialogIntro2, "#FFABF7", "#B1E8FF")

        val tvBillDialogIntro3: TextView = contentView.findViewById(R.id.tvBillDialogIntro3)
        applyGradient(tvBillDialogIntro3, "#FFABF7", "#B1E8FF")

        val tvBillDialogIntro4: TextView = contentView.findViewById(R.id.tvBillDialogIntro4)
        applyGradient(tvBillDialogIntro4, "#FFABF7", "#B1E8FF")

    }

    /**
     * Sets a diagonal LinearGradient from (0,0) to (text width + dip, text size + dip) as the
     * shader on the view's own Paint, so it stays until another call replaces it. The size is
     * measured from the current text, so a view whose text changes must be passed through here
     * again. REPEAT tiles the colours past that box. Parsing a malformed colour string throws.
     */
    private fun applyGradient(view : TextView, startColor : String, endColor: String, dip : Int = 8){

        val textPaint = view.paint
        val contentHeight = textPaint.textSize + UIUtils.dip2Px(dip)

        val contentWidth = Layout.getDesiredWidth(view.text.toString(),view.paint) + UIUtils.dip2Px(dip)
        KLog.d("--------------------$contentHeight")

        val linearGradient = LinearGradient(0f, 0f, contentWidth, contentHeight, Color.parseColor(startColor),
            Color.parseColor(endColor), Shader.TileMode.REPEAT)

        textPaint.setShader(linearGradient)
        view.invalidate()

    }

    /**
     * Formatted "one week price" lines for the weekly and monthly plans, filled by
     * showBuyWeeklyView and showBuyMonthlyView and swapped into tvOneWeekPrice when those boxes
     * are checked; empty until the matching product is found.
     */
    private var oneWeekPriceWeekly = ""
    private var oneWeekPriceMonthly = ""

    /**
     * Any exception from the layout changes or from building a row (for example a product with no
     * subscription offer) ends in hide(), so the dialog never stays half filled.
     */
    override fun updatePrices(skuDetailMap: HashMap<String, ProductDetails>, isTrial: Boolean) {
        try {
            //Trial  isTrial true
            if (isTrial) {
                // Trial mode hides the multi-user row, shows the trial block with a zero price and
                // relabels the buy button; the title text is set here and regraded below.
                rootView.findViewById<RelativeLayout>(R.id.viewMonthlyTenPerson).visibility = View.GONE
                rootView.findViewById<LinearLayout>(R.id.viewTrail).visibility = View.VISIBLE
                rootView.findViewById<LinearLayout>(R.id.viewTrailPrice).visibility = View.VISIBLE
                rootView.findViewById<View>(R.id.viewBottomMargin).visibility = View.GONE
                rootView.findViewById<TextView>(R.id.btnBuySku).text = UIUtils.getString(R.string.online_3_day_free_trial)
                rootView.findViewById<View>(R.id.viewLine).visibility = View.VISIBLE

                // The trailing space keeps the label apart from the price. The first price.length
                // (7) characters get the 28dp size and the rest gets DipSpan.
                val price = "$ 0.00 "
                val label = UIUtils.getString(R.string.online_3_days_label)
                val content = price + label
                val trialPrice = SpannableString(price + label)
                trialPrice.setSpan(AbsoluteSizeSpan(UIUtils.dip2Px(28)),
                    0,price.length,SPAN_EXCLUSIVE_EXCLUSIVE)
                trialPrice.setSpan(DipSpan(UIUtils.dip2Px(18)), price.length, content.length, SPAN_EXCLUSIVE_EXCLUSIVE)
                rootView.findViewById<TextView>(R.id.tvTrailPrice).text = trialPrice
                val textView1: TextView = rootView.findViewById(R.id.tvTrailPrice)

                // Called after the text is set so the gradient width is measured from the spanned
                // price.
                applyGradient(textView1, "#FC02B6", "#FE4964")

                //标题改为 save50%
                rootView.findViewById<TextView>(R.id.tvBillingDialogTitle).setText(R.string.billing_black_five_save_up_to_50)
                rootView.findViewById<TextView>(R.id.tvBillingDialogTitleBg).setText(R.string.billing_black_five_save_up_to_50)
            } else {
                // Regular mode shows the multi-user row and removes the trial block, the divider
                // and the background of viewBottom11.
                rootView.findViewById<TextView>(R.id.tvBillingDialogTitle).setText(R.string.billing_black_five_save_up_to_80)
                rootView.findViewById<TextView>(R.id.tvBillingDialogTitleBg).setText(R.string.billing_black_five_save_up_to_80)
                rootView.findViewById<View>(R.id.viewLine).visibility = View.GONE

                rootView.findViewById<RelativeLayout>(R.id.viewMonthlyTenPerson).visibility = View.VISIBLE
                rootView.findViewById<LinearLayout>(R.id.viewTrail).visibility = View.GONE
                rootView.findViewById<View>(R.id.viewBottomMargin).visibility = View.VISIBLE
                rootView.findViewById<TextView>(R.id.btnBuySku).text = UIUtils.getString(R.string.wuts_bill_now)
                rootView.findViewById<LinearLayout>(R.id.viewBottom11).background = null

            }

            // Regraded after the titles were replaced above, because applyGradient sizes the
            // shader from the text present when it runs.
            val textView: TextView = rootView.findViewById(R.id.tvBillingDialogTitle)
            applyGradient(textView, "#FFABF7", "#B1E8FF")
            val textView1: TextView = rootView.findViewById(R.id.tvBillingDialogTitleBg)
            applyGradient(textView1, "#FFABF7", "#B1E8FF")

            // The three listeners make the boxes behave as one choice. Checking a box unchecks the
            // other two and marks its row as selected. When a box is unchecked while neither other
            // box is checked, it is checked again, so the user cannot clear the last choice. When
            // one box is checked in code, the others are cleared after it is already checked, so
            // their else branches do not fight it.
            rootView.findViewById<CheckBox>(R.id.cbWeekly).setOnCheckedChangeListener { buttonView, isChecked ->
                if (isChecked) {
                    rootView.findViewById<CheckBox>(R.id.cbMonthly).isChecked = false
                    // Shows the weekly plan's own per-week figure, which showBuyWeeklyView has
                    // stored by the time a user can tap.
                    rootView.findViewById<TextView>(R.id.tvOneWeekPrice).text = this.oneWeekPriceWeekly
                    rootView.findViewById<CheckBox>(R.id.cbMonthlyTenPerson).isChecked = false
                    rootView.findViewById<RelativeLayout>(R.id.viewWeekly).setBackgroundResource(
                        R.mipmap.online_shape_billing_dialog_item_had_select
                    )
                    rootView.findViewById<RelativeLayout>(R.id.viewMonthly).setBackgroundResource(
                        R.mipmap.online_shape_billing_dialog_item_un_select
                    )
                    rootView.findViewById<RelativeLayout>(R.id.viewMonthlyTenPerson).setBackgroundResource(
                        R.mipmap.online_shape_billing_dialog_item_un_select
                    )
                } else {
                    if (!rootView.findViewById<CheckBox>(R.id.cbMonthly).isChecked&&!rootView.findViewById<CheckBox>(R.id.cbMonthlyTenPerson).isChecked) {
                        rootView.findViewById<CheckBox>(R.id.cbWeekly).isChecked = true
                    }
                }
            }
            // Same pattern as cbWeekly, showing the monthly plan's per-week figure.
            rootView.findViewById<CheckBox>(R.id.cbMonthly).setOnCheckedChangeListener { buttonView, isChecked ->
                if (isChecked) {
                    rootView.findViewById<CheckBox>(R.id.cbWeekly).isChecked = false
                    rootView.findViewById<TextView>(R.id.tvOneWeekPrice).text = this.oneWeekPriceMonthly
                    rootView.findViewById<CheckBox>(R.id.cbMonthlyTenPerson).isChecked = false
                    rootView.findViewById<RelativeLayout>(R.id.viewWeekly).setBackgroundResource(
                        R.mipmap.online_shape_billing_dialog_item_un_select
                    )
                    rootView.findViewById<RelativeLayout>(R.id.viewMonthly).setBackgroundResource(
                        R.mipmap.online_shape_billing_dialog_item_had_select
                    )
                    rootView.findViewById<RelativeLayout>(R.id.viewMonthlyTenPerson).setBackgroundResource(
                        R.mipmap.online_shape_billing_dialog_item_un_select
                    )
                } else {
                    if (!rootView.findViewById<CheckBox>(R.id.cbWeekly).isChecked&&!rootView.findViewById<CheckBox>(R.id.cbMonthlyTenPerson).isChecked) {
                        rootView.findViewById<CheckBox>(R.id.cbMonthly).isChecked = true
                    }
                }
            }
            // The multi-user box repaints the row backgrounds and clears the others, and leaves
            // tvOneWeekPrice with whatever figure it held.
            rootView.findViewById<CheckBox>(R.id.cbMonthlyTenPerson).setOnCheckedChangeListener { buttonView, isChecked ->
                if (isChecked) {
                    rootView.findViewById<CheckBox>(R.id.cbMonthly).isChecked = false
                    rootView.findViewById<CheckBox>(R.id.cbWeekly).isChecked = false
                    rootView.findViewById<RelativeLayout>(R.id.viewWeekly).setBackgroundResource(
                        R.mipmap.online_shape_billing_dialog_item_un_select
                    )
                    rootView.findViewById<RelativeLayout>(R.id.viewMonthly).setBackgroundResource(
                        R.mipmap.online_shape_billing_dialog_item_un_select
                    )
                    rootView.findViewById<RelativeLayout>(R.id.viewMonthlyTenPerson).setBackgroundResource(
                        R.mipmap.online_shape_billing_dialog_item_had_select
                    )
                } else {
                    if (!rootView.findViewById<CheckBox>(R.id.cbWeekly).isChecked&&!rootView.findViewById<CheckBox>(R.id.cbMonthly).isChecked) {
                        rootView.findViewById<CheckBox>(R.id.cbMonthlyTenPerson).isChecked = true
                    }
                }
            }
            // Tapping anywhere on a row checks its box, which runs that box's listener.
            rootView.findViewById<RelativeLayout>(R.id.viewWeekly).setOnClickListener {
                rootView.findViewById<CheckBox>(R.id.cbWeekly).isChecked = true
            }
            rootView.findViewById<RelativeLayout>(R.id.viewMonthly).setOnClickListener {
                rootView.findViewById<CheckBox>(R.id.cbMonthly).isChecked = true
            }
            rootView.findViewById<RelativeLayout>(R.id.viewMonthlyTenPerson).setOnClickListener {
                rootView.findViewById<CheckBox>(R.id.cbMonthlyTenPerson).isChecked = true
            }
            // Each builder hides its row when the product is missing from the map, and the checks
            // below read those visibilities, so these calls must come first.
            showBuyWeeklyView(skuDetailMap)
            showBuyMonthlyView(skuDetailMap)
            showBuyMonthlyMorePersonView(skuDetailMap)

            // Set by hand as well because the listener only fires when the checked state actually
            // changes.
            rootView.findViewById<TextView>(R.id.tvOneWeekPrice).text = this.oneWeekPriceMonthly
            rootView.findViewById<CheckBox>(R.id.cbMonthly).isChecked = true
            // With no multi-user product in regular mode, the title falls back to the 50% text and
            // the divider stays hidden.
            if (rootView.findViewById<RelativeLayout>(R.id.viewMonthlyTenPerson).visibility == View.GONE && !isTrial) {//如果tenUser的sku不存在，则按照正常的展示
                rootView.findViewById<View>(R.id.viewLine).visibility = View.GONE
                rootView.findViewById<TextView>(R.id.tvBillingDialogTitle).setText(R.string.billing_black_five_save_up_to_50)
                rootView.findViewById<TextView>(R.id.tvBillingDialogTitleBg).setText(R.string.billing_black_five_save_up_to_50)
            }
            // When neither weekly nor monthly exists, checking the multi-user box clears the
            // monthly preselection. Its listener sets cbMonthly false while the multi-user box is
            // already checked, so monthly is not rechecked.
            if (rootView.findViewById<RelativeLayout>(R.id.viewWeekly).visibility == View.GONE &&
                rootView.findViewById<RelativeLayout>(R.id.viewMonthly).visibility == View.GONE) {//如果week和month的sku都不存在，则只选中moreUser的item
                rootView.findViewById<CheckBox>(R.id.cbMonthlyTenPerson).isChecked = true
            }
        } catch (e: Exception) {
            hide()
        }
    }

    /**
     * Reads the first offer's first pricing phase for price and currency code. A missing product
     * hides the row and returns before any formatting.
     */
    private fun showBuyWeeklyView(skuDetailMap: HashMap<String, ProductDetails>) {

        val sku = skuDetailMap[AppKeyAndIdConfig.getInstance().weeklySku]

        if (sku == null) {
            rootView.findViewById<RelativeLayout>(R.id.viewWeekly).visibility =  View.GONE
            return
        } else if(rootView.findViewById<RelativeLayout>(R.id.viewWeekly) == null) {
            return
        }
        // Logs a content-view event with currency, product id and price on a background coroutine,
        // so the logging call does not run on the calling thread. The price is micros / 1,000,000,
        // for example 4,990,000 gives 4.99.
        GlobalScope.launch {
            sku?.let {
                //fb 记录价格
                val params = Bundle()
                params.putString("fb_currency", it.subscriptionOfferDetails!![0].pricingPhases.pricingPhaseList[0].priceCurrencyCode)
                params.putString("fb_content_type", "product")
                params.putString("fb_content_id", it.productId)
                val valueToSum = (it.subscriptionOfferDetails!![0].pricingPhases.pricingPhaseList[0].priceAmountMicros).div(1000000.0)

                AppFlyerEventHelper.logger.logEvent("fb_mobile_content_view", NumberUtils.toDouble(valueToSum), params)
            }
        }

        // The weekly row's percent badge is hidden, although its text is still written below.
        rootView.findViewById<TextView>(R.id.tvPercentWa).visibility = View.GONE
        val percent = 65 / 100f
        val priceMicro = (sku.subscriptionOfferDetails!![0].pricingPhases.pricingPhaseList[0].priceAmountMicros).div(1_000_000f)

        val priceNum2f: Float = NumberUtils.toFloat(priceMicro)   //service price
        // Locale.US gives '.' as the decimal mark and ',' for grouping. With only a maximum of 2
        // digits, 5.00 prints as "5" and 4.50 as "4.5", unlike the monthly rows, which always show
        // two digits.
        val decimalFormat = NumberFormat.getInstance(Locale.US).apply {
           KLog.i("averagePrice ${(sku.subscriptionOfferDetails!![0].pricingPhases.pricingPhaseList[0].priceAmountMicros)} $priceNum2f ")

            maximumFractionDigits = 2
        }
        val numberWeeklyPrice = decimalFormat.format(priceNum2f)
        // Currency.getInstance(code).symbol gives the symbol for the default locale, for example
        // "$" for USD in a US locale, so 4.99 becomes "$ 4.99".
        val priceNumFormatWeekly = "${Currency.getInstance(sku.subscriptionOfferDetails!![0].pricingPhases.pricingPhaseList[0].priceCurrencyCode).symbol} $numberWeeklyPrice"
        var originWeeklyPrice = decimalFormat.format(priceNum2f / percent)

        var originPriceFormatWeekly = "${Currency.getInstance(sku.subscriptionOfferDetails!![0].pricingPhases.pricingPhaseList[0].priceCurrencyCode).symbol} $originWeeklyPrice"

        KLog.e(
            "success: percent--$percent--priceNum--$priceNumFormatWeekly--originPrice--$originPriceFormatWeekly"
        )

        rootView.findViewById<TextView>(R.id.tvWeeklyPrice).text = priceNumFormatWeekly
        rootView.findViewById<TextView>(R.id.tvPercentWa).text = "35% OFF"

        // The weekly per-week figure is the plain weekly price, inserted into the
        // online_one_week_price format string.
        this.oneWeekPriceWeekly = String.format(UIUtils.getString(R.string.online_one_week_price),
        numberWeeklyPrice)
    }


    /**
     * Same lookup and event logging as the weekly row, but with the monthly product id and a fixed
     * 50% discount used to derive a struck-through "old" price.
     */
    private fun showBuyMonthlyView(skuDetailMap: HashMap<String, ProductDetails>) {

        val sku = skuDetailMap[AppKeyAndIdConfig.getInstance().monthlySku]

        if (sku == null) {
            rootView.findViewById<RelativeLayout>(R.id.viewMonthly).visibility =  View.GONE
            return
        } else if(rootView.findViewById<RelativeLayout>(R.id.viewMonthly) == null) {
            return
        }

        GlobalScope.launch {
            sku?.let {
                //fb 记录价格
                val params = Bundle()
                params.putString("fb_currency", it.subscriptionOfferDetails!![0].pricingPhases.pricingPhaseList[0].priceCurrencyCode)
                params.putString("fb_content_type", "product")
                params.putString("fb_content_id", it.productId)
                val valueToSum = (it.subscriptionOfferDetails!![0].pricingPhases.pricingPhaseList[0].priceAmountMicros).div(1000000.0)

                AppFlyerEventHelper.logger.logEvent("fb_mobile_content_view", NumberUtils.toDouble(valueToSum), params)
            }
        }

        rootView.findViewById<TextView>(R.id.tvPercentMonthly).visibility = View.VISIBLE
        // The displayed old price is price / 0.5, so 9.99 gives 19.98 before the .99 rounding
        // below.
        val percent = 50 / 100f

        val priceMicro = (sku.subscriptionOfferDetails!![0].pricingPhases.pricingPhaseList[0].priceAmountMicros).div(1_000_000f)

        val priceNum2f: Float = NumberUtils.toFloat(priceMicro) //service price
        val decimalFormat = NumberFormat.getInstance(Locale.US).apply {

            KLog.i("averagePrice ${(sku.subscriptionOfferDetails!![0].pricingPhases.pricingPhaseList[0].priceAmountMicros)} $priceNum2f ")

            maximumFractionDigits = 2
            minimumFractionDigits = 2
        }
        val numberMonthlyPrice = decimalFormat.format(priceNum2f)
        val priceNumFormatMonth = "${Currency.getInstance(sku.subscriptionOfferDetails!![0].pricingPhases.pricingPhaseList[0].priceCurrencyCode).symbol} $numberMonthlyPrice"
        var originMonthlyPrice = decimalFormat.format(priceNum2f / percent)

        var originPriceFormatMonthly = "${Currency.getInstance(sku.subscriptionOfferDetails!![0].pricingPhases.pricingPhaseList[0].priceCurrencyCode).symbol} $originMonthlyPrice"
        rootView.findViewById<TextView>(R.id.tvMonthlyPrice).text = priceNumFormatMonth
        // (0.5 * 100).toInt() is 50, giving "50% OFF".
        rootView.findViewById<TextView>(R.id.tvPercentMonthly).text = "${(percent * 100).toInt()}% OFF"

        // The per-week figure is the monthly price over 4. For 9.99 that is 2.4975, which formats
        // as "2.50". Because that contains a '0', 0.01 is taken off before formatting, giving
        // "2.49". A result such as "2.25" has no '0' and is used as is.
        var numberMonthlyPriceoneWeekPrice =  decimalFormat.format(priceNum2f / 4)
        KLog.e("success: percent--$percent--priceNum--$priceNumFormatMonth--originPrice--$originPriceFormatMonthly oneWeekPrice--$numberMonthlyPriceoneWeekPrice")
        if (numberMonthlyPriceoneWeekPrice.contains("0")){
            this.oneWeekPriceMonthly = String.format(UIUtils.getString(R.string.online_one_week_price) , "${
                decimalFormat.format(priceNum2f / 4 - 0.01)
            }")
        }else{
            this.oneWeekPriceMonthly = String.format(UIUtils.getString(R.string.online_one_week_price) , "${numberMonthlyPriceoneWeekPrice}")
        }
        // STRIKE_THRU_TEXT_FLAG is ORed into the existing flags so the other paint flags stay set.
        rootView.findViewById<TextView>(R.id.tvMonthlyPriceOld).paint.isAntiAlias = true//抗锯齿
        rootView.findViewById<TextView>(R.id.tvMonthlyPriceOld).paint.flags =
            rootView.findViewById<TextView>(R.id.tvMonthlyPriceOld).paint.flags or Paint.STRIKE_THRU_TEXT_FLAG
        // When the formatted old price has exactly one '.', the cents are replaced by .99: "$
        // 19.98" splits into "$ 19" and "98" and becomes "$ 19.99". A whole number such as "$
        // 20.00" still has one dot and becomes "$ 20.99". With no dot or more than one, the string
        // is shown unchanged.
        val playPrice  = originPriceFormatMonthly.split(".")

        if(playPrice.size == 2){
            rootView.findViewById<TextView>(R.id.tvMonthlyPriceOld).text =
                playPrice[0] + ".99"
        }else{
            rootView.findViewById<TextView>(R.id.tvMonthlyPriceOld).text =
                originPriceFormatMonthly
        }
    }

    /**
     * Builds the multi-user row from the product id returned by SkuResolver.getUnusedMonthlySku().
     * Unlike the other two rows, it checks the row view for null before the product.
     */
    private fun showBuyMonthlyMorePersonView(skuDetailMap: HashMap<String, ProductDetails>) {
        val sku = skuDetailMap[SkuResolver.getUnusedMonthlySku()]

        if(rootView.findViewById<RelativeLayout>(R.id.viewMonthlyTenPerson) == null) {
            return
        } else if (sku == null) {
            rootView.findViewById<RelativeLayout>(R.id.viewMonthlyTenPerson).visibility =  View.GONE
            return
        }

        // Same content-view event as the other rows, for this product.
        GlobalScope.launch {
            sku?.let {
                //fb 记录价格
                val params = Bundle()
                params.putString("fb_currency", it.subscriptionOfferDetails!![0].pricingPhases.pricingPhaseList[0].priceCurrencyCode)
                params.putString("fb_content_type", "product")
                params.putString("fb_content_id", it.productId)
                val valueToSum = (it.subscriptionOfferDetails!![0].pricingPhases.pricingPhaseList[0].priceAmountMicros).div(1000000.0)

                AppFlyerEventHelper.logger.logEvent("fb_mobile_content_view", NumberUtils.toDouble(valueToSum), params)
            }
        }

        rootView.findViewById<TextView>(R.id.tvPercentMonthlyTenPerson).visibility = View.VISIBLE
        // The old price here is price / 0.2, five times the real price: 19.99 gives 99.95, shown
        // as "$ 99.99" after the .99 rounding below. The badge text is the fixed "80% OFF".
        val percent = 20 / 100f

        val priceMicro = (sku.subscriptionOfferDetails!![0].pricingPhases.pricingPhaseList[0].priceAmountMicros).div(1_000_000f)

        val priceNum2f: Float = NumberUtils.toFloat(priceMicro) //service price
        val decimalFormat = NumberFormat.getInstance(Locale.US).apply {

            KLog.i("averagePrice ${(sku.subscriptionOfferDetails!![0].pricingPhases.pricingPhaseList[0].priceAmountMicros)} $priceNum2f ")

            maximumFractionDigits = 2
            minimumFractionDigits = 2
        }
        val numberMonthlyPrice = decimalFormat.format(priceNum2f)
        val priceNumFormatMonth = "${Currency.getInstance(sku.subscriptionOfferDetails!![0].pricingPhases.pricingPhaseList[0].priceCurrencyCode).symbol} $numberMonthlyPrice"
        var originMonthlyPrice = decimalFormat.format(priceNum2f / percent)

        var originPriceFormatMonthly = "${Currency.getInstance(sku.subscriptionOfferDetails!![0].pricingPhases.pricingPhaseList[0].priceCurrencyCode).symbol} $originMonthlyPrice"

        rootView.findViewById<TextView>(R.id.tvMonthlyPriceTenPerson).text = priceNumFormatMonth
        rootView.findViewById<TextView>(R.id.tvPercentMonthlyTenPerson).text = "80% OFF"
        rootView.findViewById<TextView>(R.id.tvMonthlyPriceTenPersonOld).paint.isAntiAlias = true//抗锯齿
        rootView.findViewById<TextView>(R.id.tvMonthlyPriceTenPersonOld).paint.flags =
            rootView.findViewById<TextView>(R.id.tvMonthlyPriceTenPersonOld).paint.flags or Paint.STRIKE_THRU_TEXT_FLAG

        // Same single-dot .99 rule as the monthly row.
        val playPrice  = originPriceFormatMonthly.split(".")

        if(playPrice.size == 2){
            rootView.findViewById<TextView>(R.id.tvMonthlyPriceTenPersonOld).text =
                playPrice[0] + ".99"
        }else{
            rootView.findViewById<TextView>(R.id.tvMonthlyPriceTenPersonOld).text =
                originPriceFormatMonthly
        }
        KLog.e("success: percent--$percent--priceNum--$priceNumFormatMonth--originPrice--$originPriceFormatMonthly ")
    }
}
