/*
 * Builds a tooltip-style popup with an optional title and optional detail text; the detail is
 * parsed as HTML when it contains a bold tag. The constructor inflates the layout, fills it and
 * creates the PopupWindow. Callers then show it either relative to an anchor with showAsDropDown
 * or at a fixed vertical position with showAtLocation, and close it with dismiss. Both show
 * methods measure the content first and lift the window up by its height. When the app language
 * contains "ar", they switch to a different horizontal placement.
 */
package mt.cydalin.baselibrary.widget

import android.content.Context
import android.graphics.drawable.ColorDrawable
import android.text.TextUtils
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewTreeObserver
import android.view.WindowManager
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.PopupWindow
import android.widget.TextView

import androidx.core.text.HtmlCompat

import mt.cydalin.baselibrary.R
import mt.cydalin.baselibrary.utils.ToolUtil
import mt.cydalin.baselibrary.utils.UIUtils
import mt.cydalin.baselibrary.utils.klog.KLog

class FaqPopup(context: Context, title: String, detail: String) {
    private var popupWindow: PopupWindow? = null
    private lateinit var contentView: View

    /**
     * Sets the margins of both arrow images. ivPWFaqDetailL takes the given margins as they are,
     * and ivPWFaqDetail takes them minus 8dp. Both must sit directly in a FrameLayout, or the
     * casts fail.
     */
    private fun setMargins(leftMargin: Int, rightMargin: Int) {
        val lp_right =
            contentView.findViewById<ImageView>(R.id.ivPWFaqDetail).layoutParams as FrameLayout.LayoutParams
        lp_right.leftMargin = leftMargin - UIUtils.dip2Px(8)
        lp_right.rightMargin = rightMargin - UIUtils.dip2Px(8)
        contentView.findViewById<ImageView>(R.id.ivPWFaqDetail).layoutParams = lp_right
        val lp_left =
            contentView.findViewById<ImageView>(R.id.ivPWFaqDetailL).layoutParams as FrameLayout.LayoutParams
        lp_left.leftMargin = leftMargin
        lp_left.rightMargin = rightMargin
        contentView.findViewById<ImageView>(R.id.ivPWFaqDetailL).layoutParams = lp_left
    }

    fun dismiss() {
        popupWindow?.dismiss()
    }

    /**
     * 在某个控件之下弹出
     */
    fun showAsDropDown(showView: View) {
        // Passing 0 for both specs measures unconstrained, giving the content's natural size.
        contentView.measure(0, 0);
        var measuredHeight = contentView.measuredHeight;
        var measuredWidth = contentView.measuredWidth;
        KLog.e("measuredHeight:::$measuredHeight")
        KLog.e("measuredWidth:::$measuredWidth")
        // A zero width or height means the view has not been laid out yet, so the measured size is
        // used instead. If that is also zero, fixed offsets of 178dp left and 122dp up are used.
        if (contentView.width == 0 || contentView.height == 0) {
            if (measuredWidth == 0 || measuredHeight == 0) {
                var x: Int = -UIUtils.dip2Px(178)
                if (ToolUtil.getLanguage().contains("ar"))
                    x = -UIUtils.dip2Px(1)

                popupWindow?.showAsDropDown(showView, x, -UIUtils.dip2Px(122), Gravity.TOP)
            } else {
                // For example, with a measured width of 300px and 32dp = 64px, x is -236, pulling
                // the popup left past the anchor.
                var x = -measuredWidth + UIUtils.dip2Px(32);
                if (ToolUtil.getLanguage().contains("ar")) {
                    x = -UIUtils.dip2Px(1)
                }
                // Raises the popup above the anchor by its own height plus 32dp.
                var y = -measuredHeight - UIUtils.dip2Px(32);
                popupWindow?.showAsDropDown(showView, x, y, Gravity.TOP);
            }
        } else {
            var x = -contentView.width + UIUtils.dip2Px(32);
            if (ToolUtil.getLanguage().contains("ar")) {
                x = -UIUtils.dip2Px(1)
            }
            var y = -contentView.height - UIUtils.dip2Px(32);
            popupWindow?.showAsDropDown(showView, x, y, Gravity.TOP);
        }

    }

    /**
     * x1 and x2 only feed the arrow margins. y1 plus y2 is where the popup's bottom edge should
     * land, and the window's x is always 0.
     */
    fun showAtLocation(showView: View, x1: Float, x2: Int, y1: Int, y2: Float) {
        val widthMeasureSpec =
            View.MeasureSpec.makeMeasureSpec((1 shl 30) - 1, View.MeasureSpec.AT_MOST)
        val heightMeasureSpec =
            View.MeasureSpec.makeMeasureSpec((1 shl 30) - 1, View.MeasureSpec.AT_MOST)
        contentView.measure(widthMeasureSpec, heightMeasureSpec)
        var measuredHeight = contentView.measuredHeight;
        var measuredWidth = contentView.measuredWidth;
        KLog.e("measuredHeight:::$measuredHeight")
        KLog.e("measuredWidth:::$measuredWidth")
        contentView.viewTreeObserver.addOnGlobalLayoutListener(object :
            ViewTreeObserver.OnGlobalLayoutListener {
            override fun onGlobalLayout() {
                // Removing the listener first makes the correction run once.
                contentView.viewTreeObserver.removeOnGlobalLayoutListener(this)
                KLog.e("height:::${contentView.height}")
                KLog.e("width:::${contentView.width}")
                // After real layout, re-anchors the bottom to y1 + y2 using the actual height
                // rather than the earlier estimate.
                popupWindow?.update(0, y1-contentView.height+y2.toInt(), contentView.width, contentView.height)
            }
        })

        // 箭头图片的左右边距，阿拉伯语时从右侧计算
        var x_n = x1.toInt() + UIUtils.dip2Px(2);
        if(ToolUtil.getLanguage().contains("ar"))
            x_n = 0
        var rightMargin = 0
        if(ToolUtil.getLanguage().contains("ar"))
            // For example, with a screen width of 1080, x1 200 and x2 40, the right margin is 1080
            // - 200 - 80 = 800.
            rightMargin = UIUtils.screenWidth - x1.toInt() - x2 - x2
        setMargins(x_n, rightMargin)

        popupWindow?.showAtLocation(showView, Gravity.NO_GRAVITY, 0, y1-measuredHeight+y2.toInt());
    }

    init {
        // popupWindow is still null when init runs, so this block runs for every instance.
        if (popupWindow == null) {
            contentView = LayoutInflater.from(context).inflate(R.layout.popup_window_faq, null)
            if (TextUtils.isEmpty(title)) {
                contentView.findViewById<TextView>(R.id.tvPWFaqTitle).visibility = View.GONE
            } else {
                contentView.findViewById<TextView>(R.id.tvPWFaqTitle).text = title
            }
            if (TextUtils.isEmpty(detail)) {
                contentView.findViewById<TextView>(R.id.tvPWFaqDetail).visibility = View.GONE
            } else {
                // Only a "<b>" substring triggers HTML parsing; other markup is shown as plain
                // text.
                if(detail.contains("<b>"))
                    contentView.findViewById<TextView>(R.id.tvPWFaqDetail).text = HtmlCompat.fromHtml(detail, 2)
                else
                    contentView.findViewById<TextView>(R.id.tvPWFaqDetail).text = detail
            }
            contentView.measure(0,0)
            popupWindow = PopupWindow(contentView, WindowManager.LayoutParams.WRAP_CONTENT, WindowManager.LayoutParams.WRAP_CONTENT)
            // 设置PopupWindow弹出窗体消失事件监听
            popupWindow?.setOnDismissListener(DismissListener.instance)
            // 这里需要设置setOutsideTouchable参数为true，否则点击外部区域PopupWindow不会消失
            popupWindow?.isOutsideTouchable = true
            // 设置PopupWindow焦点在其它元素上编辑事件无效
            popupWindow?.isFocusable = true
            popupWindow?.setBackgroundDrawable(ColorDrawable(0x00000000))
            popupWindow?.update()
        }
    }


    /**
     * Shared singleton whose onDismiss does nothing.
     */
    private class DismissListener private constructor() : PopupWindow.OnDismissListener {
        override fun onDismiss() {

        }

        companion object {
            val instance = DismissListener()
        }
    }
}
