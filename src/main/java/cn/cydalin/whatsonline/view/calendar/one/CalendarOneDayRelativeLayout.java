/*
 * Shows a day cell's selected state through its background alone: a selected cell gets the
 * selected-day drawable, and every other cell gets a plain white fill. CalendarOneDayView's day
 * adapter first resets each cell to unselected, then selects the cell that matches the chosen
 * date.
 */
package cn.cydalin.whatsonline.view.calendar.one;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.widget.RelativeLayout;

import cn.cydalin.whatsonline.R;

public class CalendarOneDayRelativeLayout extends RelativeLayout {
    public CalendarOneDayRelativeLayout(Context context) {
        this(context,null);
    }

    @Override
    public void setSelected(boolean selected) {
        if(selected){
            setBackground(getResources().getDrawable(R.drawable.shapeonline_calendar_one_day_selected));
        }else{
            setBackgroundColor(Color.WHITE);
        }
    }

    public CalendarOneDayRelativeLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
