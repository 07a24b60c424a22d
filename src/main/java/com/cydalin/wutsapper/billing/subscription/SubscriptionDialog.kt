/*
 * Shows a two-option subscription offer and returns the chosen billing product. bindSkuPrices
 * sorts the ProductDetails list into a ten-person monthly product and a product shown in the
 * weekly row. It writes current and struck-through prices into each row and stores each product in
 * its row's tag. initView wires the close and buy buttons and makes the two checkboxes act as a
 * pair, swapping row backgrounds to match. Buy reads the product back from the checked row's tag,
 * so bindSkuPrices must have bound that row first.
 */
package com.cydalin.wutsapper.billing.subscription

import android.content.Context
import android.graphics.Color
import android.graphics.LinearGradient
import android.graphics.Paint
import android.graphics.Shader
import android.text.Layout
import android.view.View
import android.widget.CheckBox
import android.widget.FrameLayout
import android.widget.ImageButton
import android.widget.RelativeLayout
import android.widget.TextView
import com.android.billingclient.api.ProductDetails
import com.cydalin.wutsapper.billing.BillConstant
import com.cydalin.wutsapper.billing.R
import mt.cydalin.baselibrary.dialog.BaseGravityDialog
import mt.cydalin.baselibrary.utils.NumberUtils
import mt.cydalin.baselibrary.utils.UIUtils
import java.text.NumberFormat
import java.util.Currency
import java.util.Locale

/**
 * The class has no fields; the only state it carries between bindSkuPrices and the buy click is
 * the ProductDetails held in each row view's tag.
 */
class SubscriptionDialog(context: Context) :
    BaseGravityDialog(context, R.layout.dialog_online_billing_subscription_app_open) {

    /**
     * txt 渐变效果
     *
     * @param startColor 开始色
     * @param endColor 结束色
     */
    private fun applyTextGradient(view: TextView, startColor: String, endColor: String) {
        // Works on the view's own Paint, so the shader stays for later draws until replaced, and
        // calling again after a text change recomputes its span.
        val paint = view.paint
        // The gradient span follows the measured width of the current text plus dip2Px(8), so a
        // longer title stretches the colour run.
        val textWidth: Float =
            Layout.getDesiredWidth(view.text.toString(), view.paint) + UIUtils.dip2Px(8)
        val kTextHeight: Float = paint.textSize + UIUtils.dip2Px(8)
        // Runs diagonally from the top-left corner to (textWidth, kTextHeight), and REPEAT
        // restarts the colours past that point; Color.parseColor throws IllegalArgumentException
        // on an unparsable string.
        val mLinearGradient: Shader =
            LinearGradient(
                0f,
                0f,
                textWidth,
                kTextHeight,
                Color.parseColor(startColor),
                Color.parseColor(endColor),
                Shader.TileMode.REPEAT
            )
        paint.shader = mLinearGradient
        // Forces a redraw so the new shader shows at once.
        view.invalidate()
    }

    fun bindSkuPrices(skuDetailList: List<ProductDetails>) {
        var monthlyTenPersonSkuDetail: ProductDetails? = null //10人号月订阅
        var weeklySkuDetail: ProductDetails? = null
        // The TAG_MONTHLY_PERSON test comes first, so an id containing both tags goes to the
        // ten-person row; if several products match, the last one in the list wins.
        skuDetailList.forEach {
            if (it.productId.contains(BillConstant.TAG_MONTHLY_PERSON)) {
                monthlyTenPersonSkuDetail = it
            } else if (it.productId.contains(BillConstant.TAG_MONTHLY)) {
                weeklySkuDetail = it
            }
        }
        val numberFormat = NumberFormat.getInstance(Locale.US)
        numberFormat.minimumFractionDigits = 2
        numberFormat.minimumFractionDigits = 2

        //周订阅价钱
        weeklySkuDetail?.let { sku ->
            val medFloatWeekly =
                sku.subscriptionOfferDetails!![0].pricingPhases.pricingPhaseList[0].priceAmountMicros / 1000000f
            // The price above is priceAmountMicros over one million, taken from the first pricing
            // phase of the first offer, e.g. 4990000 gives 4.99f; !! throws if the product has no
            // offer list.
            val medFWeekly = NumberUtils.toFloat(medFloatWeekly)
            // US formatting with at least two decimals, e.g. 4.99 gives "4.99" and 1234.5 gives
            // "1,234.50".
            val priceValueWeekly = numberFormat.format(medFWeekly)

            //划线原价为现价的两倍
            val priceValueWeeklyOld = numberFormat.format(medFWeekly * 2)
            // The currency code comes from the same pricing phase, and its symbol is the one for
            // the default locale.
            val currencyCode =
                Currency.getInstance(sku.subscriptionOfferDetails!![0].pricingPhases.pricingPhaseList[0].priceCurrencyCode)

            val singleMonthPrice = "${currencyCode.symbol} $priceValueWeekly"
            findViewById<CheckBox>(R.id.cbWeekly).text = "$singleMonthPrice /mo"

            // Old price is double the current, e.g. 4.99 gives "9.98".
            val vWeeklyPersonOld =
                "${currencyCode.symbol} $priceValueWeeklyOld"
            // 设置抗锯齿
            findViewById<TextView>(R.id.vWeeklyPersonOld).paint.isAntiAlias = true
            // 中划线
            findViewById<TextView>(R.id.vWeeklyPersonOld).paint.flags =
                findViewById<TextView>(R.id.vWeeklyPersonOld).paint.flags or Paint.STRIKE_THRU_TEXT_FLAG
            //小数部分统一显示为 .99
            if (vWeeklyPersonOld.split(".").size == 2) {
                // With exactly one dot the decimals are replaced, e.g. "$ 9.98" becomes "$ 9.99";
                // a currency symbol that contains a dot gives more parts, and the text is then
                // shown unchanged.
                findViewById<TextView>(R.id.vWeeklyPersonOld).text =
                    "${vWeeklyPersonOld.split(".")[0]}.99"
            } else {
                findViewById<TextView>(R.id.vWeeklyPersonOld).text = vWeeklyPersonOld
            }

            val itemWeekly = findViewById<RelativeLayout>(R.id.viewWeekly)
            // The buy button casts this tag back to ProductDetails when this row is checked.
            itemWeekly.tag = sku
        }

        //10人月订阅
        monthlyTenPersonSkuDetail?.let { sku ->
            val medFTenPersonFloat =
                sku.subscriptionOfferDetails!![0].pricingPhases.pricingPhaseList[0].priceAmountMicros / 1000000f
            // Same micros-to-units conversion as the weekly row.
            val priceValueTenPersonF = NumberUtils.toFloat(medFTenPersonFloat)
            val priceValueTenPerson =
                numberFormat.format(priceValueTenPersonF)
            //划线原价为现价除以 0.2
            val priceValueTenPersonOld = numberFormat.format(priceValueTenPersonF / 0.2)
            // The old price above is the price divided by 0.2, i.e. five times it, e.g. 9.99 gives
            // 49.95 and is shown as "$ 49.99" after the rewrite below.
            val currencyCode =
                Currency.getInstance(sku.subscriptionOfferDetails!![0].pricingPhases.pricingPhaseList[0].priceCurrencyCode)

            val singleMonthPrice = "${currencyCode.symbol} $priceValueTenPerson"
            findViewById<CheckBox>(R.id.cbMonthlyTenPerson).text =
                "$singleMonthPrice /mo"

            val tvMonthlyPriceTenPersonOld =
                "${currencyCode.symbol} $priceValueTenPersonOld"
            // 设置抗锯齿
            findViewById<TextView>(R.id.tvMonthlyPriceTenPersonOld).paint.isAntiAlias = true
            // 中划线
            findViewById<TextView>(R.id.tvMonthlyPriceTenPersonOld).paint.flags =
                findViewById<TextView>(R.id.tvMonthlyPriceTenPersonOld).paint.flags or Paint.STRIKE_THRU_TEXT_FLAG

            //小数部分统一显示为 .99
            if (tvMonthlyPriceTenPersonOld.split(".").size == 2) {
                findViewById<TextView>(R.id.tvMonthlyPriceTenPersonOld).text =
                    "${tvMonthlyPriceTenPersonOld.split(".")[0]}.99"
            } else {
                findViewById<TextView>(R.id.tvMonthlyPriceTenPersonOld).text =
                    tvMonthlyPriceTenPersonOld
            }

            val itemMonthlyTenPerson = findViewById<RelativeLayout>(R.id.viewMonthlyTenPerson)
            // Stored for the buy button, as in the weekly row.
            itemMonthlyTenPerson.tag = sku
        }

        //没有周订阅时隐藏该项并选中10人月订阅
        if (weeklySkuDetail == null) {
            // The remaining row is checked and its background set directly, so it shows as
            // selected even while the other row is hidden.
            findViewById<FrameLayout>(R.id.viewWeeklyHome).visibility = View.GONE
            findViewById<CheckBox>(R.id.cbMonthlyTenPerson).isChecked = true

            findViewById<RelativeLayout>(R.id.viewWeekly).setBackgroundResource(R.mipmap.online_shape_billing_dialog_item_un_select)
            findViewById<RelativeLayout>(R.id.viewMonthlyTenPerson).setBackgroundResource(R.mipmap.online_shape_billing_dialog_item_had_select)
        }

        //没有10人月订阅时隐藏该项并选中周订阅
        if (monthlyTenPersonSkuDetail == null) {
            findViewById<FrameLayout>(R.id.viewMonthlyTenPersonHome).visibility = View.GONE
            findViewById<CheckBox>(R.id.cbWeekly).isChecked = true

            // Both title views get the same text, one drawn over the other with different
            // gradients.
            findViewById<TextView>(R.id.tvBillingDialogTitle).apply {
                text = UIUtils.getString(R.string.billing_black_five_save_up_to_50)
            }
            findViewById<TextView>(R.id.tvBillingDialogTitleBg).apply {
                text = UIUtils.getString(R.string.billing_black_five_save_up_to_50)
            }

            // The gradient width was measured on the old text, so it is applied again after the
            // text change.
            applyTextGradient(
                findViewById<TextView>(R.id.tvBillingDialogTitle),
                startColor = "#FFABF7",
                endColor = "#B1E8FF"
            )
            applyTextGradient(
                findViewById<TextView>(R.id.tvBillingDialogTitleBg),
                startColor = "#757AFF",
                endColor = "#FF5BC7"
            )

            findViewById<RelativeLayout>(R.id.viewWeekly).setBackgroundResource(R.mipmap.online_shape_billing_dialog_item_had_select)
            findViewById<RelativeLayout>(R.id.viewMonthlyTenPerson).setBackgroundResource(R.mipmap.online_shape_billing_dialog_item_un_select)
        }
    }

    override fun initView(containView: View) {
        applyTextGradient(
            findViewById<TextView>(R.id.tvBillingDialogTitle),
            startColor = "#FFABF7",
            endColor = "#B1E8FF"
        )
        applyTextGradient(
            findViewById<TextView>(R.id.tvBillingDialogTitleBg),
            startColor = "#757AFF",
            endColor = "#FF5BC7"
        )

        // onCancel runs before the dialog is dismissed.
        findViewById<ImageButton>(R.id.imbClose).setOnClickListener {
            onCancel()
            dismiss()
        }
        // Reads the product from the tag of whichever row is checked; if cbWeekly is not checked
        // the ten-person row is used even when neither box is checked, and the cast fails if that
        // row's tag was never set.
        findViewById<TextView>(R.id.btnBuySku).setOnClickListener {
            if (findViewById<CheckBox>(R.id.cbWeekly).isChecked) {
                val skuFeature =
                    findViewById<RelativeLayout>(R.id.viewWeekly).tag as ProductDetails
                onConfirm(skuFeature)
            } else {
                val skuFeature =
                    findViewById<RelativeLayout>(R.id.viewMonthlyTenPerson).tag as ProductDetails
                onConfirm(skuFeature)
            }
            dismiss()
        }
        // Tapping a row checks its box, and the checkbox listeners below do the rest.
        findViewById<RelativeLayout>(R.id.viewWeekly).setOnClickListener {
            findViewById<CheckBox>(R.id.cbWeekly).isChecked = true
        }
        findViewById<RelativeLayout>(R.id.viewMonthlyTenPerson).setOnClickListener {
            findViewById<CheckBox>(R.id.cbMonthlyTenPerson).isChecked = true
        }

        // Checking one box unchecks the other, and unchecking the only checked box checks it
        // again. For example, tapping a checked cbWeekly unchecks it; this listener sees the
        // ten-person box is off, rechecks cbWeekly and runs again with isChecked true.
        findViewById<CheckBox>(R.id.cbWeekly).setOnCheckedChangeListener { buttonView, isChecked ->

            if (isChecked) {
                findViewById<CheckBox>(R.id.cbMonthlyTenPerson).isChecked = false
                findViewById<RelativeLayout>(R.id.viewWeekly).setBackgroundResource(R.mipmap.online_shape_billing_dialog_item_had_select)
                findViewById<RelativeLayout>(R.id.viewMonthlyTenPerson).setBackgroundResource(R.mipmap.online_shape_billing_dialog_item_un_select)
            } else {
                if (!findViewById<CheckBox>(R.id.cbMonthlyTenPerson).isChecked) {
                    findViewById<CheckBox>(R.id.cbWeekly).isChecked = true
                    findViewById<RelativeLayout>(R.id.viewWeekly).setBackgroundResource(R.mipmap.online_shape_billing_dialog_item_had_select)
                    findViewById<RelativeLayout>(R.id.viewMonthlyTenPerson).setBackgroundResource(R.mipmap.online_shape_billing_dialog_item_un_select)
                }
            }
        }
        // Mirror of the weekly listener. When this box is checked it unchecks cbWeekly, whose
        // listener then sees this box checked and does nothing.
        findViewById<CheckBox>(R.id.cbMonthlyTenPerson).setOnCheckedChangeListener { buttonView, isChecked ->

            if (isChecked) {
                findViewById<CheckBox>(R.id.cbWeekly).isChecked = false
                findViewById<RelativeLayout>(R.id.viewWeekly).setBackgroundResource(R.mipmap.online_shape_billing_dialog_item_un_select)
                findViewById<RelativeLayout>(R.id.viewMonthlyTenPerson).setBackgroundResource(R.mipmap.online_shape_billing_dialog_item_had_select)
            } else {
                if (!findViewById<CheckBox>(R.id.cbWeekly).isChecked) {
                    findViewById<CheckBox>(R.id.cbMonthlyTenPerson).isChecked = true
                    findViewById<RelativeLayout>(R.id.viewWeekly).setBackgroundResource(R.mipmap.online_shape_billing_dialog_item_un_select)
                    findViewById<RelativeLayout>(R.id.viewMonthlyTenPerson).setBackgroundResource(R.mipmap.online_shape_billing_dialog_item_had_select)
                }
            }
        }
    }
}
