/*
 * Builds a full-screen, bottom-style purchase dialog from a layout that a subclass supplies, and
 * wires its buy and close buttons to a PurchaseListener and to analytics events. Construction
 * inflates the layout, sets up the window and calls onViewCreated, so subclasses fill in their
 * views there and show prices through updatePrices. attach must be called before the buttons can
 * reach a listener. The buy button picks a SKU from whichever plan checkbox is checked, then
 * dismisses the dialog.
 */
package com.cydalin.wutsapper.billing

import android.app.Dialog
import android.content.Context
import android.graphics.Color
import android.os.Build
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.widget.CheckBox
import android.widget.ImageButton
import android.widget.TextView
import com.android.billingclient.api.ProductDetails
import java.util.HashMap
import mt.cydalin.baselibrary.config.ConfigStore
import mt.cydalin.baselibrary.utils.DataAnalyticsUtil
import mt.cydalin.baselibrary.utils.UIUtils
import mt.cydalin.baselibrary.utils.firebase.FirebaseAnalyticsUtil
import mt.cydalin.baselibrary.utils.klog.KLog

/**
 * 购买 Dialog
 */
abstract class PurchaseDialog(private var context: Context) {


    interface PurchaseListener {

        fun onBuy(sku: String?)

        fun onCancel()
    }

    /**
     * Subclasses may override this to change the system UI flags that setup applies to the decor
     * view.
     */
    protected open fun getSystemUiFlags() =
        View.SYSTEM_UI_FLAG_LAYOUT_STABLE or View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN

    private var listener: PurchaseListener? = null

    /**
     * 购买对话框
     */
    lateinit var dialog: Dialog

    lateinit var rootView: View


    abstract fun getLayoutId2(): Int

    abstract fun updatePrices(subsMap: HashMap<String, ProductDetails>,hasUsedSku:Boolean,)

    /**
     * getLayoutId2 and onViewCreated are called from here, during the base constructor, before
     * subclass property initializers have run.
     */
    init {
        setupDialog()
    }

    private fun setupDialog() {
        /*---屏底对话框*/
        dialog = Dialog(context, R.style.WutsapperBottomDialog)
        rootView = LayoutInflater.from(context).inflate(getLayoutId2(), null)
        dialog.setContentView(rootView)
        dialog.setCanceledOnTouchOutside(true)
        KLog.e("Billing", "showBillingDailog--isBillingAvaliable is true")


        // Checkbox order decides the plan: monthly first, then the ten-person option, with weekly
        // as the default when neither is checked.
        rootView.findViewById<TextView>(R.id.btnBuySku).setOnClickListener { v ->

            if (rootView.findViewById<CheckBox>(R.id.cbMonthly).isChecked) {

                DataAnalyticsUtil.sendEvent("Click_Buy_Month")

                listener?.onBuy(ConfigStore.getInstance().monthlySku)

            } else if (rootView.findViewById<CheckBox>(R.id.cbMonthlyTenPerson).isChecked) {

                DataAnalyticsUtil.sendEvent("Click_Buy_Pro")
                // This may pass an empty string when every monthly-person SKU is already recorded
                // as bought.
                listener?.onBuy(SkuResolver.getUnusedMonthlySku())
            } else {

                DataAnalyticsUtil.sendEvent("Click_Buy_Weekly")
                listener?.onBuy( ConfigStore.getInstance().weeklySku)

            }

            FirebaseAnalyticsUtil.sendEventOnly("click_purchase")

            dismiss()
        }

        //加入基础状态栏高度判断,保证菜单布局与系统状态不重叠
        val diffTop = UIUtils.statusbarheight - UIUtils.dip2Px(26)

        // Example: if the status bar is 96 px and UIUtils.dip2Px(26) gives 78, diffTop is 18, and
        // the close button gets 18 plus dip2Px(8) of top padding. A status bar no taller than the
        // offset leaves the layout's own padding untouched.
        if (diffTop > 0) {
            rootView.findViewById<ImageButton>(R.id.ibtClose).setPadding(
                UIUtils.dip2Px(16),
                diffTop + UIUtils.dip2Px(8),
                UIUtils.dip2Px(16),
                UIUtils.dip2Px(8)
            )

        }
        rootView.findViewById<ImageButton>(R.id.ibtClose).setOnClickListener { v ->
            DataAnalyticsUtil.sendEvent("Click_Cancel")
            listener?.onCancel()
            dismiss()
        }
        // The window spans the whole screen with translucent, transparent system bars so the
        // layout draws under them; on Android P and later it also extends into short-edge display
        // cutouts.
        with(dialog.window) {
            this?.apply {
                setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)


                setFlags(
                    WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS,
                    WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS
                )
                setFlags(
                    WindowManager.LayoutParams.FLAG_TRANSLUCENT_NAVIGATION,
                    WindowManager.LayoutParams.FLAG_TRANSLUCENT_NAVIGATION
                )
                decorView.systemUiVisibility = getSystemUiFlags()
                addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS)
                statusBarColor = Color.TRANSPARENT
                val attributes = attributes
                navigationBarColor = Color.TRANSPARENT
                setType(WindowManager.LayoutParams.TYPE_APPLICATION_PANEL)
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
                    attributes.layoutInDisplayCutoutMode =
                        WindowManager.LayoutParams.LAYOUT_IN_DISPLAY_CUTOUT_MODE_SHORT_EDGES
                }
                // Pins the window's vertical offset to zero before the attributes are written
                // back.
                attributes?.y = 0
                setAttributes(attributes)
                statusBarColor = Color.TRANSPARENT

            }
        }
        onViewCreated(rootView)
    }

    fun dismiss() {
        dialog.dismiss()
    }

    abstract fun onViewCreated(contentView:View)

    /**
     * Replaces the stored context and listener; the dialog was already built with the
     * constructor's context, so only the listener changes what the buttons do.
     */
    fun attach(context: Context, listener: PurchaseListener) {
        this.context = context
        this.listener = listener
    }

     fun isShowing(): Boolean {
        return dialog.isShowing
    }

    fun setOnDismissCallback(callback:()->Unit){
        dialog.setOnDismissListener {
            callback()
        }
    }

    fun show(){

        DataAnalyticsUtil.sendEvent("Purchase_Page")
        dialog.show()
    }

    fun hide(){
        dialog.dismiss()
    }
}
