/*
 * Draws a circular progress indicator: a full ring in the inside color, an arc in the outside
 * color that sweeps from a chosen start angle in proportion to progress over maxProgress, and the
 * truncated percentage centred in the view. The constructor reads every value from XML attributes
 * with fallbacks, and setters can change them later. onDraw reads all the fields on each pass, so
 * the fields hold all of the visual state. onMeasure sizes the view to fit the ring when the
 * parent does not fix a size. Only setProgress asks for a redraw; the other setters take effect on
 * the next draw.
 */
package mt.cydalin.baselibrary.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

import androidx.core.content.ContextCompat;

import mt.cydalin.baselibrary.R;

public class CustomCircleProgressBar extends View {
    //圆弧颜色
    private int outsideColor;
    //圆形半径
    private float outsideRadius;
    //圆环颜色
    private int insideColor;
    //进度条宽度
    private float progressWidth;
    //进度值字体大小
    private float progressTextSize;
    //进度值字体颜色
    private int progressTextColor;
    //当前进度值
    private float progress;
    //最大值
    private int maxProgress;
    //画笔
    private Paint paint;
    //进度值
    private String progressText;
    //文字边界
    private Rect textBounds;
    //进度条开始位置
    private int direction;

    public CustomCircleProgressBar(Context context) {
        this(context, null);
    }

    public CustomCircleProgressBar(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    /**
     * Resolves attributes through the theme so defStyleAttr and theme styles apply. Any missing
     * attribute falls back to the colors and dp sizes given here, progress to 0, maxProgress to
     * 100 and direction to the BOTTOM code, which maps to 90 degrees.
     */
    public CustomCircleProgressBar(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        //默认值
        TypedArray typedArray = context.getTheme().obtainStyledAttributes(attrs, R.styleable.CustomCircleProgressBar, defStyleAttr, 0);
        outsideColor = typedArray.getColor(R.styleable.CustomCircleProgressBar_outside_color, ContextCompat.getColor(getContext(), R.color.wutsapperColorPrimary));
        outsideRadius = typedArray.getDimension(R.styleable.CustomCircleProgressBar_outside_radius, dpToPx(60));
        insideColor = typedArray.getColor(R.styleable.CustomCircleProgressBar_inside_color, ContextCompat.getColor(getContext(), R.color.wutsapper_inside_color));
        progressTextColor = typedArray.getColor(R.styleable.CustomCircleProgressBar_progress_text_color, ContextCompat.getColor(getContext(), R.color.wutsapper_pro_txt_color));
        progressTextSize = typedArray.getDimension(R.styleable.CustomCircleProgressBar_progress_text_size, dpToPx(14));
        progressWidth = typedArray.getDimension(R.styleable.CustomCircleProgressBar_progress_width, dpToPx(10));
        progress = typedArray.getFloat(R.styleable.CustomCircleProgressBar_progress, 0);
        maxProgress = typedArray.getInt(R.styleable.CustomCircleProgressBar_max_progress, 100);
        // The stored value is the integer code, not an angle; onDraw converts it with
        // DirectionEnum.getDegree.
        direction = typedArray.getInt(R.styleable.CustomCircleProgressBar_direction, DirectionEnum.BOTTOM.direction);
        // The TypedArray must not be read after recycle, so every attribute is read above this
        // line.
        typedArray.recycle();
        // One Paint is reused for the ring, the arc and the text, and onDraw resets each property
        // it needs before each use.
        paint = new Paint();
    }

    /**
     * Truncates rather than rounds: progress 37.9 of max 100 gives (int) 37.9 = 37, so "37%".
     */
    private String getProgressText() {
        return (int) (progress / (float) maxProgress * 100f) + "%";
    }

    /**
     * Adds 0.5 before the int cast to round to the nearest pixel: 14 dp at density 1.5 is 21.0,
     * giving 21, while 15 dp at 1.5 is 22.5 + 0.5 = 23.
     */
    public int dpToPx(int dp) {
        float density = getContext().getResources().getDisplayMetrics().density;
        return (int) (dp * density + 0.5f);
    }

    public int getInsideColor() {
        return insideColor;
    }

    public synchronized int getMaxProgress() {
        return maxProgress;
    }

    public int getOutsideColor() {
        return outsideColor;
    }

    public float getOutsideRadius() {
        return outsideRadius;
    }

    public synchronized float getProgress() {
        return progress;
    }

    public int getProgressTextColor() {
        return progressTextColor;
    }

    public float getProgressTextSize() {
        return progressTextSize;
    }

    public float getProgressWidth() {
        return progressWidth;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // The ring and arc are centred on the view's own size, so a view larger than the ring
        // draws it in the middle with empty margins.
        final int centerX = getWidth() / 2;
        final int centerY = getHeight() / 2;
        //绘制圆形部分
        paint.setColor(insideColor);      //设置圆环的颜色
        // Style and stroke width must be set again here because the text step of the previous draw
        // left the shared paint in FILL style with a 1 px stroke.
        paint.setStyle(Paint.Style.STROKE);         //设置空心
        paint.setStrokeWidth(progressWidth);              //设置圆环的宽度
        paint.setAntiAlias(true);                               //消除锯齿
        //画出圆环
        canvas.drawCircle(centerX, centerY, outsideRadius, paint);
        //设置圆弧颜色
        paint.setColor(outsideColor);
        //决定圆弧渲染的位置
        RectF rectF = new RectF(centerX - outsideRadius, centerY - outsideRadius, centerX + outsideRadius,
                centerY + outsideRadius);

        // Angles follow the Canvas convention, with 0 at three o'clock and growing clockwise. The
        // sweep is progress/max of a full turn, so 25 of 100 sweeps 90 degrees, and useCenter
        // false draws only the stroke, not a pie wedge.
        canvas.drawArc(rectF,
                DirectionEnum.getDegree(direction),
                ((float) progress / maxProgress) * 360,
                false,
                paint);
        //绘制进度文字部分
        textBounds = new Rect();
        paint.setColor(progressTextColor);
        paint.setTextSize(progressTextSize);
        paint.setStrokeWidth(1);
        progressText = getProgressText();
        paint.setStyle(Paint.Style.FILL);
        // The measured text width is used below to centre the text horizontally.
        paint.getTextBounds(progressText, 0, progressText.length(), textBounds);
        Paint.FontMetricsInt fontMetrics = paint.getFontMetricsInt();
        // Places the baseline so the font's top-to-bottom box is centred vertically. With height
        // 200, top -30 and bottom 8, (200 - 8 - 30) / 2 = 81, and subtracting top gives 111, so
        // the box runs from 81 to 119 around the centre at 100.
        int baseline = (getMeasuredHeight() - fontMetrics.bottom + fontMetrics.top) / 2 - fontMetrics.top;
        canvas.drawText(progressText, getMeasuredWidth() / 2 - textBounds.width() / 2, baseline, paint);
    }

    /**
     * For EXACTLY the parent's size is kept. For AT_MOST and UNSPECIFIED each side becomes the
     * diameter plus the stroke width, because the stroke straddles the circle and half of it lies
     * outside the radius; radius 60 and width 10 give 130.
     */
    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int width = MeasureSpec.getSize(widthMeasureSpec);
        int widthSpecMode = MeasureSpec.getMode(widthMeasureSpec);
        if (widthSpecMode != MeasureSpec.EXACTLY) {
            width = (int) (progressWidth + outsideRadius * 2);
        }
        int height = MeasureSpec.getSize(heightMeasureSpec);
        int heightSpecMode = MeasureSpec.getMode(heightMeasureSpec);
        if (heightSpecMode != MeasureSpec.EXACTLY) {
            height = (int) (progressWidth + outsideRadius * 2);
        }
        setMeasuredDimension(width, height);
    }

    public void setInsideColor(int insideColor) {
        this.insideColor = insideColor;
    }

    /**
     * Zero is accepted, and a progress value already set is not re-clamped against the new
     * maximum.
     */
    public synchronized void setMaxProgress(int maxProgress) {
        if (maxProgress < 0) {
            throw new IllegalArgumentException("maxProgress should not be less than 0");
        }
        this.maxProgress = maxProgress;
    }

    public void setOutsideColor(int outsideColor) {
        this.outsideColor = outsideColor;
    }

    public void setOutsideRadius(float outsideRadius) {
        this.outsideRadius = outsideRadius;
    }

    /**
     * Negative values throw and values above maxProgress are clamped to it. postInvalidate queues
     * a redraw and may be called off the UI thread.
     */
    public synchronized void setProgress(int progress) {
        if (progress < 0) {
            throw new IllegalArgumentException("progress should not be less than 0");
        }
        if (progress > maxProgress) {
            progress = maxProgress;
        }
        this.progress = progress;
        postInvalidate();
    }

    public void setProgressTextColor(int progressTextColor) {
        this.progressTextColor = progressTextColor;
    }

    public void setProgressTextSize(float progressTextSize) {
        this.progressTextSize = progressTextSize;
    }

    public void setProgressWidth(float progressWidth) {
        this.progressWidth = progressWidth;
    }

    /**
     * Maps each integer direction code to the Canvas start angle of the arc: code 0 starts at the
     * left (180), 1 at the top (270), 2 at the right (0) and 3 at the bottom (90).
     */
    enum DirectionEnum {
        /**
         * 左边开始
         */
        LEFT(0, 180),
        TOP(1, 270),
        RIGHT(2, 0),
        BOTTOM(3, 90),;

        private final int direction;
        private final float degree;

        /**
         * 构造器默认也只能是private,从而保证构造函数只能在内部使用
         *
         * @param direction
         */
        DirectionEnum(int direction, float degree) {
            this.direction = direction;
            this.degree = degree;
        }

        /**
         * 判断值是否相同
         *
         * @param direction
         * @return boolean
         */
        public boolean equalsDescription(int direction) {
            return this.direction == direction;
        }

        public float getDegree() {
            return degree;
        }

        public int getDirection() {
            return direction;
        }

        /**
         * 根据direction的值获取Degree
         *
         * @param direction
         * @return float
         */
        public static float getDegree(int direction) {
            // Because getDirection falls back to RIGHT, an unknown code yields 0 degrees, the
            // three o'clock start.
            DirectionEnum directionEnum = getDirection(direction);
            return directionEnum == null ? 0 : directionEnum.getDegree();
        }

        /**
         * Scans the four constants in a linear pass comparing codes; a code outside 0 to 3, such
         * as 7, returns RIGHT rather than null.
         */
        public static DirectionEnum getDirection(int direction) {
            for (DirectionEnum value : DirectionEnum.values()) {
                if (value.equalsDescription(direction)) {
                    return value;
                }
            }
            return RIGHT;
        }

    }
}
