/*
 * Builds, fills and places a small context menu popup for one contact item. The menu offers edit,
 * delete and rename actions, and which of them show depends on whether the item needs buying and
 * on its status from ContactTagManager. showPopupWindow creates a fresh layout and PopupWindow on
 * every call and routes clicks to the listener with a Control_Type code. When point.x is positive,
 * the window is shown at the point and then moved once through refreshLocal, called either by the
 * first layout pass or by a coroutine after 300 ms. The isShowFinish flag, reset on each show,
 * lets only the first of those two calls act.
 */
package cn.cydalin.whatsonline.view

import android.graphics.Color
import android.graphics.Point
import android.graphics.drawable.ColorDrawable
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.ViewTreeObserver
import android.widget.PopupWindow
import android.widget.TextView

import cn.cydalin.whatsonline.R
import cn.cydalin.whatsonline.data.OnlineContactBean
import cn.cydalin.whatsonline.util.OnlineContactStatusEnum
import cn.cydalin.whatsonline.util.ContactTagManager

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

import mt.cydalin.baselibrary.utils.UIUtils
import mt.cydalin.baselibrary.utils.klog.KLog

class AdapterMenuPopupWindows(private val menuClickListener: OnAppMenuClickListener) {

    /**
     * Callbacks for the owner: onDismiss gets back the anchor view passed to showPopupWindow, and
     * onMenuClick gets the captured item plus one of the companion Control_Type codes.
     */
    interface OnAppMenuClickListener {
        fun onDismiss(showView: View)
        fun onMenuClick(item: OnlineContactBean, controlType: Int)
    }

    private var popupWindow: PopupWindow? = null
    private lateinit var contentView: View
    /**
     * Guards refreshLocal so the popup is repositioned at most once per show; showPopupWindow sets
     * it back to false before building the new window.
     */
    private var isShowFinish = false

    fun showPopupWindow(showView: View, point: Point, item: OnlineContactBean) {
        isShowFinish = false
        contentView = LayoutInflater.from(UIUtils.getContext())
                .inflate(R.layout.popup_window_adapter_menu_choose, null)
        popupWindow = PopupWindow(contentView, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        popupWindow?.setOnDismissListener {

        }
        popupWindow?.isOutsideTouchable = true
        // Outside-touchable and focusable, together with the non-null transparent background, let
        // a touch outside the popup or the back key close it, which fires the dismiss listener
        // below.
        popupWindow?.isFocusable = true
        popupWindow?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))

        popupWindow?.setOnDismissListener(object : PopupWindow.OnDismissListener {
            override fun onDismiss() {
                menuClickListener.onDismiss(showView)
            }
        })
        // Menu clicks only report to the listener and do not close the popup themselves; the item
        // passed is the one captured for this show.
        contentView.findViewById<TextView>(R.id.tvMenuEdit).setOnClickListener {
            menuClickListener.onMenuClick(item, Control_Type_Edit)
        }
        contentView.findViewById<TextView>(R.id.tvMenuDelete).setOnClickListener {
            menuClickListener.onMenuClick(item, Control_Type_Delete)
        }
        contentView.findViewById<TextView>(R.id.tvMenuRename).setOnClickListener {
            menuClickListener.onMenuClick(item, Control_Type_Rename)
        }


        // Items that need buying show only Delete, with both divider lines hidden.
        if (item.isNeedToBuy) {
            contentView.findViewById<TextView>(R.id.tvMenuEdit).visibility = View.GONE
            contentView.findViewById<TextView>(R.id.tvMenuDelete).visibility = View.VISIBLE
            contentView.findViewById<View>(R.id.tvMenuLine2).visibility = View.GONE
            contentView.findViewById<TextView>(R.id.tvMenuRename).visibility = View.GONE
            contentView.findViewById<View>(R.id.tvMenuLine1).visibility = View.GONE
        } else {
            val ocse = ContactTagManager.getContactStatus(item)
            if (ocse == OnlineContactStatusEnum.Online) {
                contentView.findViewById<TextView>(R.id.tvMenuEdit).visibility = View.GONE
                contentView.findViewById<TextView>(R.id.tvMenuDelete).visibility = View.VISIBLE
                contentView.findViewById<View>(R.id.tvMenuLine2).visibility = View.GONE
                contentView.findViewById<TextView>(R.id.tvMenuRename).visibility = View.VISIBLE
                contentView.findViewById<View>(R.id.tvMenuLine1).visibility = View.VISIBLE


            } else if (ocse == OnlineContactStatusEnum.Invalid) {
                contentView.findViewById<TextView>(R.id.tvMenuEdit).visibility = View.VISIBLE
                contentView.findViewById<TextView>(R.id.tvMenuDelete).visibility = View.VISIBLE
                contentView.findViewById<View>(R.id.tvMenuLine2).visibility = View.VISIBLE
                contentView.findViewById<TextView>(R.id.tvMenuRename).visibility = View.GONE
                contentView.findViewById<View>(R.id.tvMenuLine1).visibility = View.GONE


            } else if (ocse == OnlineContactStatusEnum.Offline) {

                contentView.findViewById<TextView>(R.id.tvMenuEdit).visibility = View.GONE
                contentView.findViewById<TextView>(R.id.tvMenuDelete).visibility = View.VISIBLE
                contentView.findViewById<View>(R.id.tvMenuLine2).visibility = View.GONE
                contentView.findViewById<TextView>(R.id.tvMenuRename).visibility = View.VISIBLE
                contentView.findViewById<View>(R.id.tvMenuLine1).visibility = View.VISIBLE

            } else if (ocse == OnlineContactStatusEnum.Loading) {

                contentView.findViewById<TextView>(R.id.tvMenuEdit).visibility = View.VISIBLE
                contentView.findViewById<TextView>(R.id.tvMenuDelete).visibility = View.VISIBLE
                contentView.findViewById<View>(R.id.tvMenuLine2).visibility = View.VISIBLE
                contentView.findViewById<TextView>(R.id.tvMenuRename).visibility = View.GONE
                contentView.findViewById<View>(R.id.tvMenuLine1).visibility = View.GONE

            } else {

                contentView.findViewById<TextView>(R.id.tvMenuEdit).visibility = View.GONE
                contentView.findViewById<TextView>(R.id.tvMenuDelete).visibility = View.VISIBLE
                contentView.findViewById<View>(R.id.tvMenuLine2).visibility = View.GONE
                contentView.findViewById<TextView>(R.id.tvMenuRename).visibility = View.GONE
                contentView.findViewById<View>(R.id.tvMenuLine1).visibility = View.GONE
            }
        }



        //测量弹窗内容尺寸
        val width = View.MeasureSpec.makeMeasureSpec(
                (1 shl 30) - 1,
                View.MeasureSpec.AT_MOST
        )
        val height = View.MeasureSpec.makeMeasureSpec(
                (1 shl 30) - 1,
                View.MeasureSpec.AT_MOST
        )
        // Both specs use AT_MOST with (1 shl 30) - 1, the largest size that fits beside the two
        // mode bits. The content therefore reports its wrap-content size before it is attached,
        // and that size is used by the delayed refresh.
        contentView.measure(width, height)
        val measuredHeight = contentView.measuredHeight
        val measuredWidth = contentView.measuredWidth

        KLog.d("measuredHeight:::" + measuredHeight)
        KLog.d("measuredWidth:::" + measuredWidth)


        // The listener removes itself on its first call, so only the first layout pass can trigger
        // refreshLocal, and only with a positive point.x and a laid-out size.
        contentView.viewTreeObserver.addOnGlobalLayoutListener(object : ViewTreeObserver.OnGlobalLayoutListener {


            override fun onGlobalLayout() {
                contentView.viewTreeObserver.removeOnGlobalLayoutListener(this)


                if (point.x > 0) {
                    if (contentView.width > 0 && contentView.height > 0) {
                        refreshLocal(point, contentView.width, contentView.height)
                    }
                }

            }


        })

        // With a positive x, the popup's top-left corner is placed at the point and corrected
        // afterwards. Otherwise it drops down under showView and is never moved, since
        // refreshLocal also ignores non-positive x.
        if (point.x > 0) {
            popupWindow?.showAtLocation(showView, Gravity.NO_GRAVITY, point.x, point.y)
            // After 300 ms, the coroutine switches to the main thread and calls refreshLocal with
            // the pre-measured size. Any exception from delay is swallowed, and the isActive
            // checks skip the call once the coroutine is cancelled.
            GlobalScope.launch {
                try {

                    delay(300)
                } catch (ex: Exception) {

                }
                if (isActive) {
                    withContext(Dispatchers.Main) {
                        if (isActive) {
                            if (measuredHeight > 0 && measuredWidth > 0) {
                                refreshLocal(point, measuredWidth, measuredHeight)
                            }
                        }
                    }
                }
            }
        } else {
            popupWindow?.showAsDropDown(showView)
        }
    }


    /**
     * Flips the popup to the other side of the point on any axis where the point lies past the
     * screen midpoint, then moves and resizes it with update. For example, with a screen width of
     * 1080 (mid 540), point.x 800 and width 300, x becomes 500. With a screen height of 1920 (mid
     * 960) and point.y 400, y stays 400.
     */
    fun refreshLocal(point: Point, cViewWidth: Int, cViewHeight: Int) {
        if (point.x > 0 && cViewWidth > 0 && cViewHeight > 0) {
            if (isShowFinish == false) {
                isShowFinish = true
                KLog.e("refresh pop")
                val widthMid = UIUtils.screenWidth / 2
                val heightMid = UIUtils.screenHeight / 2
                var x = point.x
                var y = point.y
                if (x > widthMid) {
                    x -= cViewWidth
                }
                if (point.y > heightMid) {
                    y -= cViewHeight
                }
                KLog.d("width:::" + cViewWidth)
                KLog.d("height:::" + cViewHeight)
                popupWindow?.update(x, y, cViewWidth, cViewHeight)
            }

        }


    }

    /**
     * Does nothing if no popup was ever created. Dismissing a shown window also reaches the owner
     * through onDismiss.
     */
    fun dismiss() {
        if (popupWindow != null) {
            popupWindow!!.dismiss()
        }
    }


    /**
     * Codes passed as controlType to onMenuClick to say which menu entry was tapped.
     */
    companion object {

        const val Control_Type_Edit: Int = 1
        const val Control_Type_Delete: Int = 2
        const val Control_Type_Notify: Int = 3
        const val Control_Type_Rename: Int = 4


    }


}
