/*
 * A day cell's text view for the calendar grid. It shows a selected start or end day in white bold
 * text, and other days in a stored default colour with normal weight. It can also put a dot under
 * the number, with bottom gravity, to mark today.
 */
package cn.cydalin.whatsonline.view;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.TextView;

import cn.cydalin.whatsonline.R;

import mt.cydalin.baselibrary.utils.UIUtils;

/**
 * <pre>
 *     desc   : 日历日期textView，单元格日期控件
 * </pre>
 */
public class CalendarDayTextView extends TextView {

    private boolean isSTime;//是否为开始时间标记
    private boolean isETime;//是否为结束时间标记
    public boolean isToday;//是否为今日的日期标记
    /**
     * Colour restored when a start or end flag is cleared; setColorDefault replaces it and applies
     * it at once.
     */
    private  int colorDefault=Color.BLACK;
    private Context context;

    public CalendarDayTextView(Context context) {
        super(context);
        this.context = context;
        initview(context);
    }

    public CalendarDayTextView(Context context, AttributeSet attrs) {

        super(context, attrs);
        this.context = context;
        initview(context);
    }

    private void initview(Context context) {
        this.context=context;
    }

    /**
     * True draws the day in the white resource colour and bold; false returns to colorDefault and
     * normal weight. A later setColorDefault call overwrites the white.
     */
    public void isETime(boolean isETime) {
        this.isETime = isETime;
        if (isETime) {
            int color = context.getResources().getColor(R.color.wutsapper_white);
            setTextColor(color);
        } else {
            setTextColor(colorDefault);
        }
        isSelected(isETime);
    }

    /**
     * Same styling as isETime but records the start flag; each call overwrites the text colour set
     * by the other.
     */
    public void isSTime(boolean isSTime) {
        this.isSTime = isSTime;
        if (isSTime) {
            int color = context.getResources().getColor(R.color.wutsapper_white);
            setTextColor(color);
        } else {
            setTextColor(colorDefault);
        }
        isSelected(isSTime);
    }

    /**
     * Changes only the weight, bold for true and normal for false, and leaves the colour as it is.
     */
    public void isSelected(boolean isSelect){
        if (isSelect){
            setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
        }else {
            setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
        }
    }


    public void setColorDefault(int colorDefault){
        this.colorDefault=colorDefault;
        setTextColor(colorDefault);
    }

    /**
     * The dot drawable, bottom gravity and 5dp bottom padding are applied when the flag is true;
     * when it is false they are removed again, and isToday records the value.
     */
    public void setToday(boolean today) {
        isToday = today;
        if (today) {
            setCompoundDrawablesRelativeWithIntrinsicBounds(0, 0, 0, R.drawable.online_shape_calendarview_today_point);
            setGravity(Gravity.CENTER | Gravity.BOTTOM);
            setPadding(0,0,0,UIUtils.dip2Px(5));
        } else {
            setCompoundDrawablesRelativeWithIntrinsicBounds(0, 0, 0, 0);
            setGravity(Gravity.CENTER);
            setPadding(0,0,0,0);
        }
    }


}
