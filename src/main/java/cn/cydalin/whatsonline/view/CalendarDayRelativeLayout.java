package cn.cydalin.whatsonline.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.RelativeLayout;

import cn.cydalin.whatsonline.R;

/**
 * Day cell of the range picker: draws the start, end, same-day or start-only mark as its
 * background.
 */
public class CalendarDayRelativeLayout extends RelativeLayout {
    public CalendarDayRelativeLayout(Context context) {
        super(context);
    }

    public CalendarDayRelativeLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void isSameDay() {
        setBackgroundResource(R.drawable.online_img_calendar_selected_same);
    }

    public void isSTime(boolean isSTime) {
        setBackgroundResource(isSTime ? R.drawable.online_img_calendar_selected_start : 0);
    }

    public void isETime(boolean isETime) {
        setBackgroundResource(isETime ? R.drawable.online_img_calendar_selected_end : 0);
    }

    /**
     * A start day chosen while no end day is chosen yet.
     */
    public void isDurationSun(boolean isDurationSun) {
        setBackgroundResource(isDurationSun ? R.drawable.online_img_calendar_selected_start2 : 0);
    }
}
