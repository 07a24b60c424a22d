/*
 * Draws a circular progress ring: a full rim circle, an arc swept clockwise from the top in
 * proportion to progress out of 100, a centered count text and an optional definition text below
 * it. XML attributes are read once during construction. Later, onSizeChanged sizes the ring
 * rectangles in updateLayout and copies colors and bar width into the paints in initPaints, so
 * those settings take effect only after the first layout. Progress changes either jump at once
 * through the setters or are tweened by a ValueAnimator in animateProgress. Each path calls
 * invalidate so that onDraw repaints from the shared fields.
 */
package mt.cydalin.baselibrary.widget

import android.animation.ValueAnimator
import android.content.Context
import android.content.res.TypedArray
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.RectF
import android.graphics.Typeface
import android.text.TextPaint
import android.util.AttributeSet
import android.util.Log
import android.view.View
import java.text.DecimalFormat
import java.text.DecimalFormatSymbols
import java.util.Locale
import mt.cydalin.baselibrary.R

class ProgressWheel : View {
    /**
     * This is the cap that setProgress clamps to. onDraw multiplies progress by 3.6, so 100 sweeps
     * a full 360 degrees.
     */
    private val maxProgress = 100.0f
    private var progress = 0f
    private var viewHeight = 0
    private var viewWidth = 0
    private var barWidth = 24.0f
    private var countTextSize = 48.0f
    private var defTextSize = 24.0f
    private var marginBtwText = 20.0f
    private var progressColor = -0xFF0100
    private var rimColor = -0x11111112
    private var countTextColor = -0x1000000
    private var defTextColor = -0x1000000
    private var rimTop = 5.0f
    private var rimBottom = 5.0f
    private var rimLeft = 5.0f
    private var rimRight = 5.0f
    private var rimRect = RectF()
    private var progressRect = RectF()
    private val rimPaint = Paint()
    private val progressPaint = Paint()
    private var countTextPaint = TextPaint()
    private val defTextPaint = TextPaint()
    private var countText: String? = "0%"
    private var defText: String? = ""
    private var textBottom = 0f
    /**
     * Formats with one decimal and US symbols, so the separator is always a dot whatever the
     * device locale; for example, 42f becomes "42.0".
     */
    var df: DecimalFormat

    constructor(context: Context) : super(context) {
        df = DecimalFormat("0.0", DecimalFormatSymbols.getInstance(Locale.US))
        loadAttributes(null, 0)
    }

    constructor(context: Context, attrs: AttributeSet) : super(context, attrs) {
        df = DecimalFormat("0.0", DecimalFormatSymbols.getInstance(Locale.US))
        loadAttributes(attrs, 0)
    }

    constructor(context: Context, attrs: AttributeSet, defStyle: Int) : super(context, attrs, defStyle){
        df = DecimalFormat("0.0", DecimalFormatSymbols.getInstance(Locale.US))
        loadAttributes(attrs, defStyle)
    }

    private fun loadAttributes(attrs: AttributeSet?, defStyle: Int) {
        // Each getter below falls back to the field's current default when the attribute is
        // absent, and the TypedArray must be recycled after the last read.
        val a: TypedArray = context.obtainStyledAttributes(attrs, R.styleable.ProgressWheel, defStyle, 0)
        // The hasValue check keeps the "0%" default when the attribute is unset.
        if (a.hasValue(R.styleable.ProgressWheel_countText)) {
            countText = a.getString(R.styleable.ProgressWheel_countText)
        }
        if (a.hasValue(R.styleable.ProgressWheel_definitionText)) {
            defText = a.getString(R.styleable.ProgressWheel_definitionText)
        }
        barWidth = a.getDimension(R.styleable.ProgressWheel_barWidth, barWidth)
        progressColor = a.getColor(R.styleable.ProgressWheel_progressColor, progressColor)
        rimColor = a.getColor(R.styleable.ProgressWheel_rimColor, rimColor)
        countTextColor = a.getColor(R.styleable.ProgressWheel_countTextColor, countTextColor)
        defTextColor = a.getColor(R.styleable.ProgressWheel_defTextColor, defTextColor)
        countTextSize = a.getDimension(R.styleable.ProgressWheel_countTextSize, countTextSize)
        defTextSize = a.getDimension(R.styleable.ProgressWheel_defTextSize, defTextSize)
        // The initial percentage is taken as given, without the clamp that setProgress applies.
        progress = a.getFloat(R.styleable.ProgressWheel_percentage, progress)
        marginBtwText = a.getDimension(R.styleable.ProgressWheel_marginBtwText, marginBtwText)
        a.recycle()

        // Init the paints.
        countTextPaint = TextPaint()
        countTextPaint.flags = Paint.ANTI_ALIAS_FLAG or Paint.FAKE_BOLD_TEXT_FLAG
        countTextPaint.textAlign = Paint.Align.LEFT
        countTextPaint.isFakeBoldText = true
        countTextPaint.typeface = Typeface.DEFAULT_BOLD
        invalidate()
    }

    private fun updateLayout() {
        // The smaller side becomes the square the ring fits in. For a 300x200 view, shortPadding
        // is 100 and longPadding is 0, so 50 is added to each horizontal inset and the 200-wide
        // square is centered.
        val longSide = Math.min(viewWidth, viewHeight)
        val shortPadding = viewWidth - longSide
        val longPadding = viewHeight - longSide
        rimTop = paddingTop + (longPadding / 2).toFloat()
        rimBottom = paddingBottom + (longPadding / 2).toFloat()
        rimLeft = paddingLeft + (shortPadding / 2).toFloat()
        rimRight = paddingRight + (shortPadding / 2).toFloat()

        // These locals read the view's current size. The rim offsets plus barWidth then inset both
        // identical rectangles on every side.
        val viewWidth = this.width
        val viewHeight = this.height
        rimRect = RectF(rimLeft + barWidth, rimTop + barWidth, viewWidth - rimRight - barWidth, viewHeight - rimBottom - barWidth)
        progressRect = RectF(rimLeft + barWidth, rimTop + barWidth, viewWidth - rimRight - barWidth, viewHeight - rimBottom - barWidth)
        countTextPaint.textSize = countTextSize
        val fm = countTextPaint.fontMetrics
        // textBottom holds the count font's bottom metric; onDraw uses it to place the definition
        // text below the center.
        textBottom = fm.bottom
        countTextPaint.measureText(
                if (countText == null || countText!!.length == 0) " " else countText.toString())
        if (defText != null) {
            defTextPaint.textSize = defTextSize
            val fm1 = defTextPaint.fontMetrics
            defTextPaint.measureText(
                    if (defText == null || defText!!.length == 0) " " else defText.toString())
        }
    }

    private fun initPaints() {
        // Colors and bar width reach the paints here (setProgressColor also sets the progress
        // paint color), and this runs only from onSizeChanged.
        progressPaint.color = progressColor
        progressPaint.isAntiAlias = true
        progressPaint.style = Paint.Style.STROKE
        progressPaint.strokeWidth = barWidth
        // The round cap gives the progress arc rounded ends over the rim.
        progressPaint.strokeCap = Paint.Cap.ROUND


        rimPaint.color = rimColor
        rimPaint.isAntiAlias = true
        rimPaint.style = Paint.Style.STROKE
        rimPaint.strokeWidth = barWidth

        countTextPaint.isFakeBoldText = true
        countTextPaint.color = countTextColor
        countTextPaint.flags = Paint.ANTI_ALIAS_FLAG or Paint.FAKE_BOLD_TEXT_FLAG

        defTextPaint.color = defTextColor
        defTextPaint.flags = Paint.ANTI_ALIAS_FLAG
    }

    /**
     * Reset the progress to 0
     */
    fun resetProgress() {
        progress = 0f
        // After a reset the count reads "0.0%".
        countText = "${df.format(progress)}%"
        invalidate()
    }

    @Synchronized
    fun animateProgress(target: Int) {
        // The animation runs from the current progress to the target over 1000 ms. Only progress
        // changes on each frame, so countText keeps its old value and the target is not clamped.
        val diff = target - progress
        var animator = ValueAnimator()
        animator = ValueAnimator.ofFloat(progress, progress + diff).setDuration(1000)
        animator.addUpdateListener(object : ValueAnimator.AnimatorUpdateListener {
            override fun onAnimationUpdate(animation: ValueAnimator) {
                progress = animation.animatedValue as Float
                invalidate()
            }
        })
        animator.start()
    }

    fun getProgress(): Float {
        return progress
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        try {
            canvas.drawArc(rimRect, 0f, 360f, false, rimPaint)
            // A start of -90 degrees is twelve o'clock; for example, progress 25 sweeps 90
            // degrees, a quarter turn clockwise.
            canvas.drawArc(progressRect, -90f, progress * 3.6f, false, progressPaint)
            countText?.let {
                var countTextWidth = countTextPaint.measureText(it)
                // The x position centers the text. With no definition text the baseline drops by
                // half the text size so the digits sit near the middle; otherwise the baseline
                // stays at the center line.
                canvas.drawText(it,
                        width / 2 - countTextWidth / 2,
                        height / 2 + (if (defText == null) countTextSize / 2 else 0f),
                        countTextPaint)
            }
            defText?.let {
                val defTextWidth = defTextPaint.measureText(it) / 2
                // The definition baseline sits below the center by the font bottom plus the
                // margin. For example, height 200, textBottom 12 and margin 20 give a baseline at
                // 132.
                canvas.drawText(it,
                        width / 2 - defTextWidth,
                        height / 2 + textBottom + marginBtwText,
                        defTextPaint)
            }
        } catch (e: Exception) {
            // Drawing failures are logged instead of propagated, so one bad frame leaves the view
            // on screen.
            Log.e("ProgressWheel", "on draw crash:$e")
        }

    }

    override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
        super.onSizeChanged(w, h, oldw, oldh)
        // These sizes are stored first because updateLayout reads them.
        viewWidth = w
        viewHeight = h
        updateLayout()
        initPaints()
        invalidate()
    }

    fun setDefText(defText: String) {
        this.defText = defText
        invalidate()
    }

    /**
     * Animates the progress to [per].
     */
    fun setPercentage(per: Int) {
        // Calls animateProgress, so the ring tweens while the count text stays unchanged.
        animateProgress(per)
    }

    /**
     * Set the progress to a specific value
     */
    @Synchronized
    fun setProgress(progress: Float) {
        // A negative value throws IllegalArgumentException.
        require(progress >= 0) { "progress should not be less than 0" }
        val newValue = if (progress > maxProgress) maxProgress else progress
        // Only forward moves are accepted. At 60, setProgress(40) is ignored, while
        // setProgress(150) clamps to 100 and shows "100.0%".
        if (newValue >= this.progress) {
            this.progress = newValue
            countText = "${df.format(this.progress)}%"
            invalidate()
        }
    }

    /**
     * Sets the progress color of the progress wheel
     *
     * @param color progress color in RGB form
     */
    fun setProgressColor(color: Int) {
        progressColor = color
        // The paint is updated directly so the color shows now; the next onSizeChanged reapplies
        // the same progressColor.
        progressPaint.color = color
        invalidate()
    }

    fun setProgressOnly(progress: Float) {
        // This skips the clamp, the forward-only check and the count text update.
        this.progress = progress
        invalidate()
    }

    fun setStepCountText(countText: String) {
        // Any later setProgress or resetProgress overwrites this text with the formatted
        // percentage.
        this.countText = countText
        invalidate()
    }

}
