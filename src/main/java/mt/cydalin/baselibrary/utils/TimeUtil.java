package mt.cydalin.baselibrary.utils;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

public class TimeUtil {

    /** A duration in ms as "HH:mm:ss", e.g. 330000 gives "00:05:30". */
    public static String formatLongToTimeStr(long ms) {
        long seconds = Math.max(ms, 0L) / 1000;
        return String.format(Locale.US, "%02d:%02d:%02d", seconds / 3600, seconds / 60 % 60, seconds % 60);
    }

    public static String dateToString(Date date, String pattern) {
        return new SimpleDateFormat(pattern, Locale.US).format(date);
    }

    /** The time in ms of str read with pattern; 0 when it cannot be read. */
    public static long strToTimestamp(String str, String pattern) {
        try {
            return new SimpleDateFormat(pattern, Locale.US).parse(str).getTime();
        } catch (ParseException e) {
            return 0L;
        }
    }

    /** Today's date, the name of the day's log files. */
    public static String getFormatDate() {
        return dateToString(new Date(), "yyyy-MM-dd");
    }

    public static String getFormatTime() {
        return dateToString(new Date(), "yyyy-MM-dd HH:mm:ss");
    }
}
