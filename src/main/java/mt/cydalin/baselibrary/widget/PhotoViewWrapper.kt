package mt.cydalin.baselibrary.widget

import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import android.widget.FrameLayout

/**
 * Keeps the parent from intercepting touch events during multi-touch gestures
 * or while a child has asked for it.
 */
class PhotoViewWrapper : FrameLayout {

    private var disallowIntercept = false

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs)

    override fun onInterceptTouchEvent(ev: MotionEvent): Boolean {
        // Two or more pointers means a pinch or similar gesture, so the parent is kept from
        // stealing it.
        val isNeedDisallow = ev.pointerCount > 1
        parent.requestDisallowInterceptTouchEvent(disallowIntercept || isNeedDisallow)
        return false
    }

    override fun requestDisallowInterceptTouchEvent(disallowIntercept: Boolean) {
        // A false request is stored but not forwarded; it only takes effect at the next intercept
        // check.
        this.disallowIntercept = disallowIntercept
        if (disallowIntercept) {
            parent.requestDisallowInterceptTouchEvent(disallowIntercept)
        }
    }

}
