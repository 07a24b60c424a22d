/*
 * Shows the trial subscription dialog. initView styles the title, its shadow, the monthly price
 * and a fixed zero-cost trial line with gradient text and size spans, and wires the close and buy
 * buttons. bindPrices later fills the monthly and per-week prices from a Play Billing
 * ProductDetails. Both paths use applyGradient, which sizes a shader to a TextView's current text,
 * so a text change must be followed by applying it again.
 */
package com.cydalin.wutsapper.billing.subscription

import android.content.Context
import android.graphics.Color
import android.graphics.LinearGradient
import android.graphics.Shader
import android.graphics.Typeface
import android.text.Layout
import android.text.Spannable
import android.text.SpannableString
import android.text.style.AbsoluteSizeSpan
import android.text.style.StyleSpan
import android.view.View
import android.widget.ImageButton
import android.widget.TextView
import com.android.billingclient.api.ProductDetails
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented
import com.cydalin.wutsapper.billing.R
import java.text.NumberFormat
import java.util.Currency
import java.util.Locale
import mt.cydalin.baselibrary.dialog.BaseGravityDialog
import mt.cydalin.baselibrary.utils.NumberUtils
import mt.cydalin.baselibrary.utils.UIUtils
import mt.cydalin.baselibrary.widget.TextSizeSpan

class TrialAppOpenDialog(context: Context) : BaseGravityDialog(context, R.layout.dialog_online_billing_trail_app_open) {

    /**
     * Paints the text with a diagonal LinearGradient that runs from (0,0) to the text's measured
     * width and font size, each padded by dip converted to pixels. REPEAT tiles the gradient past
     * that box. The box is measured from the text at call time, so the shader no longer fits once
     * the text changes. The shader is set on the Paint, which is why invalidate is needed to
     * redraw the view.
     */
    private fun applyGradient(view: TextView, startColor: String, endColor: String, dip: Int) {
        var height: Float = view.paint.textSize + UIUtils.dip2Px(dip)
        var width: Float = Layout.getDesiredWidth(view.text.toString(), view.paint) + UIUtils.dip2Px(dip)
        var shader: Shader = LinearGradient(0f, 0f, width, height, Color.parseColor(startColor), Color.parseColor(endColor), Shader.TileMode.REPEAT)
        view.paint.shader = shader
        view.invalidate()
    }

    fun bindPrices(skuDetails: ProductDetails) {
        // Reads the first pricing phase of the first offer. A null offer list throws at !! and an
        // empty list throws at [0].
        val priceInMicros =
            skuDetails.subscriptionOfferDetails!![0].pricingPhases.pricingPhaseList[0].priceAmountMicros.toFloat()
        // Locale.US with exactly two fraction digits gives a dot separator on any device: 4.99
        // stays "4.99" and 5 becomes "5.00".
        val format = NumberFormat.getInstance(Locale.US)
        format.maximumFractionDigits = 2
        format.minimumFractionDigits = 2
        // Converts micros to currency units: 4990000 / 1e6 = 4.99.
        val monthlyPrice = NumberUtils.toFloat(priceInMicros / 1e6f)
        var currentPrice = format.format(monthlyPrice)
        // Puts the currency symbol and a space before the amount, e.g. "$ 4.99".
        var text = Currency.getInstance(
            skuDetails.subscriptionOfferDetails!![0].pricingPhases.pricingPhaseList[0].priceCurrencyCode
        ).symbol.toString() + " " + currentPrice

        // The per-week figure is a quarter of the monthly price: 4.99 / 4 = 1.2475, shown as
        // "1.25".
        val price = monthlyPrice / 4
        // A weekly figure that formats with a leading zero has 0.01 taken off before formatting:
        // monthly 2.00 gives 0.50, shown as "0.49".
        var text2 = if (format.format(price).startsWith("0")) {
            String.format(
                UIUtils.getString(R.string.online_one_week_price),
                format.format(price - 0.01)
            )
        } else {
            String.format(UIUtils.getString(R.string.online_one_week_price), format.format(price))
        }

        val string2 = SpannableString(String.format(UIUtils.getString(R.string.only_price_monthly_1_person), text))
        // Sets the price part to 14dp converted to pixels. Its range comes from indexOf in the
        // formatted template, so the span covers the first occurrence of the price text.
        string2.setSpan(
            AbsoluteSizeSpan(UIUtils.dip2Px(14)),
            String.format(UIUtils.getString(R.string.only_price_monthly_1_person), text).indexOf(text),
            String.format(
                UIUtils.getString(R.string.only_price_monthly_1_person),
                text
            ).indexOf(text) + text.length,
            Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
        )
        // Bolds the same range.
        string2.setSpan(
            StyleSpan(Typeface.BOLD),
            String.format(UIUtils.getString(R.string.only_price_monthly_1_person), text)
                .indexOf(text),
            String.format(UIUtils.getString(R.string.only_price_monthly_1_person), text)
                .indexOf(text) + text.length,
            Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
        )
        findViewById<TextView>(R.id.tvMonthlyPrice).text = string2
        findViewById<TextView>(R.id.tvOneWeekPrice).text = text2
        // Applies the gradient again because initView sized the shader for the text the view held
        // before.
        applyGradient(findViewById(R.id.tvMonthlyPrice), "#FFABF7", "#B1E8FF", 8)
    }

    override fun initView(containView: View) {
        //标题
        var tvBillingDialogTitle = findViewById<TextView>(R.id.tvBillingDialogTitle)
        applyGradient(tvBillingDialogTitle, "#FFABF7", "#B1E8FF", 8)
        //标题的阴影
        var tvBillingDialogTitleBg = findViewById<TextView>(R.id.tvBillingDialogTitleBg)
        applyGradient(tvBillingDialogTitleBg, "#757AFF", "#FF5BC7", 8)

        //价格现价
        var tvMonthlyPrice = findViewById<TextView>(R.id.tvMonthlyPrice)
        applyGradient(tvMonthlyPrice, "#FFABF7", "#B1E8FF", 8)

        //3天试用价格
        var trialPrice = "$ 0.00"
        var trialLabel = UIUtils.getString(R.string.online_3_days_label)
        var text = "$trialPrice $trialLabel"
        val string2 = SpannableString(text)
        // trialPrice is 6 characters, so this span covers 0 until 7, which is "$ 0.00" plus the
        // following space, at 28dp.
        string2.setSpan(
            AbsoluteSizeSpan(UIUtils.dip2Px(28)),
            text.indexOf(trialPrice),
            text.indexOf(trialPrice) + trialPrice.length + 1,
            Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
        )
        // The second span starts at index 7, right after that space, and runs to the end, so it
        // covers only the label.
        string2.setSpan(
            TextSizeSpan(UIUtils.dip2Px(18)),
            trialPrice.length + 1,
            text.length,
            Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
        )
        findViewById<TextView>(R.id.tvTrailPrice).text = string2
        applyGradient(findViewById(R.id.tvTrailPrice), "#FC02B6", "#FE4964", 8)

        findViewById<ImageButton>(R.id.imbClose).setOnClickListener(object : View.OnClickListener {
            @SensorsDataInstrumented
            override fun onClick(view: View?) {
                // onCancel runs before dismiss. The click is then reported through
                // SensorsDataAutoTrackHelper.
                onCancel()
                dismiss()
                SensorsDataAutoTrackHelper.trackViewOnClick(view)
            }
        })

        findViewById<TextView>(R.id.btnBuySku).setOnClickListener(object : View.OnClickListener {
            @SensorsDataInstrumented
            override fun onClick(view: View?) {
                // onConfirm runs before dismiss, in the same order as the close button.
                onConfirm()
                dismiss()
                SensorsDataAutoTrackHelper.trackViewOnClick(view)
            }
        })
    }

}
