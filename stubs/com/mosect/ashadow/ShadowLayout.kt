// Stand-in for AShadow's ShadowLayout (com.mosect:AShadow, a jcenter-era library that is not served
// here): a FrameLayout that draws a soft shadow behind each child, set per child in its LayoutParams.
package com.mosect.ashadow

import android.content.Context
import android.graphics.BlurMaskFilter
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.RectF
import android.util.AttributeSet
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout

/** The shadow drawn behind one child: its colour (0 = none) and whether the area under the child stays unfilled. */
class Shadow {
    var shadowColor: Int = 0
    var noSolid: Boolean = false
    var radius: Float = 12f
}

class ShadowLayout @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : FrameLayout(context, attrs) {
    private val paint = Paint(Paint.ANTI_ALIAS_FLAG)
    private val rect = RectF()

    override fun drawChild(canvas: Canvas, child: View, drawingTime: Long): Boolean {
        val shadow = (child.layoutParams as? LayoutParams)?.shadow
        if (shadow != null && Color.alpha(shadow.shadowColor) != 0 && child.visibility == View.VISIBLE) {
            rect.set(child.left.toFloat(), child.top.toFloat(), child.right.toFloat(), child.bottom.toFloat())
            paint.color = shadow.shadowColor
            paint.maskFilter = BlurMaskFilter(shadow.radius, BlurMaskFilter.Blur.OUTER)
            canvas.drawRoundRect(rect, shadow.radius, shadow.radius, paint)
            if (!shadow.noSolid) {
                paint.maskFilter = null
                canvas.drawRoundRect(rect, shadow.radius, shadow.radius, paint)
            }
        }
        return super.drawChild(canvas, child, drawingTime)
    }

    override fun generateLayoutParams(attrs: AttributeSet?) = LayoutParams(context, attrs)
    override fun generateDefaultLayoutParams() = LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
    override fun generateLayoutParams(lp: ViewGroup.LayoutParams) = LayoutParams(lp)
    override fun checkLayoutParams(p: ViewGroup.LayoutParams?) = p is LayoutParams

    class LayoutParams : FrameLayout.LayoutParams {
        val shadow = Shadow()
        constructor(c: Context, attrs: AttributeSet?) : super(c, attrs)
        constructor(width: Int, height: Int) : super(width, height)
        constructor(source: ViewGroup.LayoutParams) : super(source)
    }
}
