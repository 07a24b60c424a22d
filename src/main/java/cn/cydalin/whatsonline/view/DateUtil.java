package cn.cydalin.whatsonline.view;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

import cn.cydalin.whatsonline.R;

import mt.cydalin.baselibrary.utils.UIUtils;

/**
 * Date parsing for the calendar views, in the local time zone, and the month names of their titles.
 */
public class DateUtil {
    private static final int[] MONTHS = {R.string.month_1, R.string.month_2, R.string.month_3, R.string.month_4,
            R.string.month_5, R.string.month_6, R.string.month_7, R.string.month_8, R.string.month_9,
            R.string.month_10, R.string.month_11, R.string.month_12};

    /**
     * Null when date does not match pattern.
     */
    public static Date strToDate(String date, String pattern) {
        try {
            return new SimpleDateFormat(pattern, Locale.getDefault()).parse(date);
        } catch (ParseException e) {
            return null;
        }
    }

    public static Calendar strToCalendar(String date, String pattern) {
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(strToDate(date, pattern));
        return calendar;
    }

    /**
     * @param month 1 = January ... 12 = December
     */
    public static String getMonthStrByMonthIndex(int month) {
        return UIUtils.getString(MONTHS[month - 1]);
    }
}
