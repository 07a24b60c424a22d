/*
 * Draws a full ring and, while intermediate mode is on, a quarter arc over it that moves 6 degrees
 * each frame. setIntermediateMode only sets the flag and invalidates. onDraw keeps the spin going
 * by asking for another frame after each arc it draws, so turning the mode off ends the loop at
 * the next draw.
 */
package mt.cydalin.baselibrary.widget

import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.RectF
import android.util.AttributeSet
import android.view.View
import androidx.core.content.ContextCompat
import mt.cydalin.baselibrary.R

/**
 * A ring with an arc on it. In intermediate mode the arc spins until the mode is switched off.
 */
class CircleProgressBar @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : View(context, attrs) {
    private val stroke = resources.displayMetrics.density * 4
    private val ring = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        style = Paint.Style.STROKE; strokeWidth = stroke
        color = ContextCompat.getColor(context, R.color.wutsapper_inside_color)
    }
    private val arc = Paint(ring).apply {
        strokeCap = Paint.Cap.ROUND
        color = ContextCompat.getColor(context, R.color.wutsapperColorPrimary)
    }
    private val bounds = RectF()
    private var intermediate = false
    private var startAngle = 0f

    fun setIntermediateMode(intermediate: Boolean) {
        this.intermediate = intermediate
        invalidate()
    }

    override fun onDraw(canvas: Canvas) {
        // Insetting by one full stroke width keeps the stroke, which is centred on the oval's
        // edge, inside the view.
        bounds.set(stroke, stroke, width - stroke, height - stroke)
        canvas.drawOval(bounds, ring)
        if (!intermediate) return
        canvas.drawArc(bounds, startAngle, 90f, false, arc)
        // Kept below 360 by the remainder, so 354 + 6 becomes 0.
        startAngle = (startAngle + 6f) % 360f
        postInvalidateOnAnimation()
    }
}
