/*
 * Static helpers for an Android app: password and e-mail checks, date-string arithmetic and
 * elapsed-time labels, device, locale, battery and network queries, package and permission checks,
 * and language-based page addresses. Every method is static, and many take a Context or fetch one
 * from UIUtils.getContext(). The only mutable shared state is mPoint, which getScreenWidth and
 * getScreenHeight fill on whichever call comes first and then reuse. Most lookups catch their own
 * exceptions and return a fallback such as "", null, "0" or "US" instead of throwing.
 */
package mt.cydalin.baselibrary.utils;

import android.app.ActivityManager;
import android.app.AppOpsManager;
import android.app.usage.UsageEvents;
import android.app.usage.UsageStatsManager;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.res.Configuration;
import android.database.Cursor;
import android.graphics.Point;
import android.graphics.drawable.Drawable;
import android.hardware.display.DisplayManager;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.BatteryManager;
import android.os.Build;
import android.os.Environment;
import android.os.PowerManager;
import android.provider.ContactsContract;
import android.provider.Settings;
import android.telephony.TelephonyManager;
import android.text.TextUtils;
import android.util.Log;
import android.util.Patterns;
import android.view.Display;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.webkit.WebSettings;

import java.io.BufferedReader;
import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.lang.reflect.Method;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class ToolUtil {
    /**
     * Log tag used by the usage-access checks and the contact lookup.
     */
    private static final String TAG = "scUtil";
    /**
     * A month here is a fixed 31 days (2,678,400,000 ms). The l suffixes keep the product in long
     * range.
     */
    private static final long month = 31l * 24l * 60l * 60l * 1000l;
    /**
     * Twelve 31-day months, so a year here is 372 days, not 365.
     */
    private static final long year = 12 * month;
    /**
     * Written before hour and day, which are built from it.
     */
    private static final long minute = 60 * 1000l;
    private static final long hour = 60 * minute;
    private static final long day = 24 * hour;
    /**
     * Lower-case digit table that encodeHex indexes with each 4-bit nibble (0 to 15).
     */
    private static String hexString = "0123456789abcdef";
    /**
     * Screen size cache shared by getScreenWidth and getScreenHeight. It is filled once, by
     * whichever runs first, and then returned as is on every later call.
     */
    private static Point mPoint;
    private static final Pattern VALID_EMAIL_ADDRESS_REGEX =
            Pattern.compile("^[A-Z0-9._%+-]+@[A-Z0-9.-]+\\.[A-Z]{2,6}$", Pattern.CASE_INSENSITIVE);

    /**
     * Upper-cases only the first char and leaves the rest as it is. For example, "samsung" becomes
     * "Samsung" and "iPhone" becomes "IPhone". Null or empty input gives "".
     */
    private static String capitalize(String s) {
        if (s == null || s.length() == 0) {
            return "";
        }
        char first = s.charAt(0);
        if (Character.isUpperCase(first)) {
            return s;
        } else {
            return Character.toUpperCase(first) + s.substring(1);
        }
    }

    /**
     * 检测邮箱
     *
     * @param email
     * @return
     */
    public static boolean checkEmail(String email) {
        // Only checks that the string has an "@" and is 4 to 100 chars long. For example, "@@@@"
        // passes. Use isEmailValid for a pattern match.
        return !TextUtils.isEmpty(email) && email.contains("@") && email.length() <= 100 && email.length() >= 4;
    }

    /**
     * 检测密码
     *
     * @param pswWord
     * @return
     */
    public static boolean checkPsw(String pswWord) {
        // The password must be 2 to 40 chars and contain at least one digit and at least one
        // letter. For example, "a1" passes, while "abcd" and "1234" fail.
        boolean result = false;
        if (!TextUtils.isEmpty(pswWord)) {
            if (pswWord.length() <= 40 && pswWord.length() >= 2) {
                char[] pswChar = pswWord.toCharArray();
                boolean isNumber = false;//密码含有数字
                boolean isLetter = false;//密码含有字母
                // Character.isDigit and isLetter are Unicode-aware, so non-ASCII digits and
                // letters count as well.
                for (char c : pswChar) {
                    if (Character.isDigit(c)) {
                        isNumber = true;
                    }
                    if (Character.isLetter(c)) {
                        isLetter = true;
                    }
                }
                if (isNumber && isLetter) {
                    result = true;
                }
            }
        }
        return result;
    }

    // 通过序列化深拷贝列表，失败时返回原列表
    public static <T> List<T> depCopy(List<T> src) {
        // The round trip works only if the list and every element are Serializable. Otherwise
        // writeObject throws an IOException, and the caller gets the same list back, not a copy.
        ByteArrayOutputStream byteOut = new ByteArrayOutputStream();
        try {
            new ObjectOutputStream(byteOut).writeObject(src);
            ByteArrayInputStream byteIn = new ByteArrayInputStream(byteOut.toByteArray());
            return (List<T>) new ObjectInputStream(byteIn).readObject();

        } catch (IOException e) {
            e.printStackTrace();
        } catch (ClassNotFoundException e) {
            e.printStackTrace();
        }

        return src;
    }


    /**
     * 是否已开启应用使用情况访问权限
     *
     * @param context
     * @return
     */
    public static boolean enableAppUsage(Context context) {
        // Starts at 0, which equals AppOpsManager.MODE_ALLOWED. So below API 19, or when the check
        // throws, this method returns true.
        int mode = 0;
        if (Build.VERSION.SDK_INT >= 19) {
            try {
                // checkOpNoThrow reports the usage-stats app op for this app's uid and package,
                // without throwing a SecurityException.
                mode = ((AppOpsManager) context.getSystemService(Context.APP_OPS_SERVICE)).checkOpNoThrow("android:get_usage_stats",
                        android.os.Process.myUid(), context.getPackageName());

            } catch (Exception e) {
                Log.i(TAG, "device not support usage");

            }
        }

        return (mode == AppOpsManager.MODE_ALLOWED);
    }

    /**
     * 是否已开启应用使用情况访问权限（Android 5.0 及以上）
     *
     * @param context
     * @return
     */
    public static boolean enableAppUsageLollipop(Context context) {
        // Starts at 2 (MODE_ERRORED). Unlike enableAppUsage, a skipped or failed check here gives
        // false.
        int mode = 2;
        if (Build.VERSION.SDK_INT >= 21) {
            try {
                mode = ((AppOpsManager) context.getSystemService(Context.APP_OPS_SERVICE)).checkOpNoThrow("android:get_usage_stats",
                        android.os.Process.myUid(), context.getPackageName());
            } catch (Exception e) {
                Log.i(TAG, "device not support usage");
            }
        }

        return mode == AppOpsManager.MODE_ALLOWED;
    }

    public static String encodeHex(String str) {
        // getBytes uses the platform default charset, so multi-byte chars give several hex pairs.
        byte[] bytes = str.getBytes();
        StringBuilder sb = new StringBuilder(bytes.length * 2);

        for (int i = 0; i < bytes.length; i++) {
            // Masking before the shift stops sign extension. For example, byte 0xE4 (-28) masks to
            // 0xE0, shifts to 14, and yields 'e'.
            sb.append(hexString.charAt((bytes[i] & 0xf0) >> 4));
            sb.append(hexString.charAt(bytes[i] & 0x0f));
        }
        return sb.toString();
    }

    // 用 LRO/PDF 控制字符包裹，强制从左到右显示
    public static String forceL2R(String s) {
        return null == s ? null : '\u202d' + s + '\u202c';
    }

    /**
     * Returns null for a null manager, an empty name or an unknown package, so callers must handle
     * a missing icon.
     */
    public static Drawable getAppIcon(PackageManager pkgManager, String pkgName) {
        if (pkgManager == null || TextUtils.isEmpty(pkgName)) {
            return null;
        }
        try {
            ApplicationInfo applicationInfo = pkgManager.getApplicationInfo(pkgName, 0);
            return applicationInfo.loadIcon(pkgManager);
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }

        return null;
    }

    public static Locale getAppLocale(Context context) {
        Configuration config = context.getResources().getConfiguration();
        Locale locale;
        // From API 24 the configuration holds a locale list, and the first entry is the user's top
        // choice. Older releases expose only the single deprecated locale field.
        if (Build.VERSION.SDK_INT >= 24) {
            locale = config.getLocales().get(0);
        } else {
            locale = config.locale;
        }
        return locale;
    }


    /**
     * Same lookup as getAppIcon, but it returns the display label, and "" in place of null on any
     * failure.
     */
    public static String getAppName(PackageManager pkgManager, String pkgName) {
        if (pkgManager == null || TextUtils.isEmpty(pkgName)) {
            return "";
        }
        try {
            ApplicationInfo applicationInfo = pkgManager.getApplicationInfo(pkgName, 0);
            return applicationInfo.loadLabel(pkgManager).toString();
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }

        return "";
    }

    public static int getBuildLevel() {
        return Build.VERSION.SDK_INT;
    }

    public static String getBuildVersion() {
        return Build.VERSION.RELEASE;
    }

    public static String getChannel(Context context) {
        // Reads the APP_CHANNEL manifest meta-data. A missing or empty value falls back to the
        // built-in default channel name below.
        String thisChannel = getMetaData(context, "APP_CHANNEL");

        return (null == thisChannel || thisChannel.equals("")) ? "Google Play" : thisChannel;
    }


    public static String getContactNameByPhoneNumber(Context mContext, String phoneNumber) {
        String[] projection = {
                ContactsContract.CommonDataKinds.Phone.DISPLAY_NAME,
                ContactsContract.CommonDataKinds.Phone.NUMBER
        };

        // Matches the stored NUMBER column exactly, so a number stored in another format will not
        // match. A null phoneNumber is passed as the text "null".
        Cursor cursor = mContext.getContentResolver().query(
                ContactsContract.CommonDataKinds.Phone.CONTENT_URI, projection,
                ContactsContract.CommonDataKinds.Phone.NUMBER + " = ?", new String[]{String.valueOf(phoneNumber)}, null);
        if (cursor == null) {
            Log.d(TAG, "getPeople null");
            return null;
        }
        try {
            // Only the first matching row's display name is used. The finally block closes the
            // cursor on every path.
            if (cursor.getCount() > 0) {
                cursor.moveToPosition(0);
                return cursor.getString(cursor
                        .getColumnIndex(ContactsContract.CommonDataKinds.Phone.DISPLAY_NAME));
            }
        } finally {
            cursor.close();
        }
        return null;
    }

    public static String getCountry() {
        // Starts from the default locale's country. The network ISO code then overwrites it, even
        // when empty, unless the telephony lookup throws.
        String country = null;
        country = Locale.getDefault().getCountry();
        try {
            TelephonyManager tm = (TelephonyManager) UIUtils.getContext()
                    .getSystemService(Context.TELEPHONY_SERVICE);
            String countryCode = tm.getNetworkCountryIso();
            country = countryCode;
        } catch (Exception e) {
        }
        try {
            // An empty network code, for example with no mobile network, falls back to the
            // configuration locale and then to "US".
            if (TextUtils.isEmpty(country)) {
                country = UIUtils.getContext().getResources().getConfiguration().locale.getCountry();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        if (TextUtils.isEmpty(country)) {
            country = "US";
        }
        return country;
    }

    /**
     * Like getCountry, but the result is lower-cased. If UIUtils.getContext() is null, the default
     * locale's country is returned as it is, even when empty.
     */
    public static String getCountryByIms() {
        String country = null;
        country = Locale.getDefault().getCountry();
        try {
            if (UIUtils.getContext() != null) {
                try {
                    TelephonyManager tm = (TelephonyManager) UIUtils.getContext().getSystemService(Context.TELEPHONY_SERVICE);
                    String countryCode = tm.getNetworkCountryIso();
                    country = countryCode;
                } catch (Exception e) {
                }
            }
            if (TextUtils.isEmpty(country) && UIUtils.getContext() != null) {
                country = getCountry();
            }
        } catch (Exception e) {
            e.printStackTrace();
            country = "US";
        }
        // Network ISO codes are usually lower case already. This makes locale-derived codes such
        // as "US" match them.
        return country.toLowerCase();
    }

    // 获取系统当前时区相对 UTC 的小时偏移
    public static int getCurrentTimeZone() {
        // ZONE_OFFSET is the raw offset without daylight saving. Integer division truncates toward
        // zero, so +5:30 (19,800,000 ms) gives 5 and -3:30 gives -3.
        return Calendar.getInstance(Locale.getDefault()).get(Calendar.ZONE_OFFSET) / 60 / 60 / 1000;
    }

    /**
     * 获取指定日期 **天之前的日期
     *
     * @param date 指定的日期
     * @param days minus 天数
     * @return
     */
    public static String getDateStrMinus(String date, int days) {
        if (TextUtils.isEmpty(date)) {
            return "";
        }
        // Accepts only yyyy-MM-dd text. Parsing and formatting use the default time zone, so days
        // are counted in local time.
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd", Locale.US);
        Date oldDate = null; // 起始日期
        try {
            oldDate = simpleDateFormat.parse(date);
        } catch (ParseException e) {
            e.printStackTrace();
            return "";
        }
        // day is a long, so the product is long too. In int arithmetic, 25 days (2,160,000,000
        // ms) would already exceed Integer.MAX_VALUE. A negative count moves the date the other
        // way.
        Date dateTo = new Date(oldDate.getTime() - days * day);
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd", Locale.US);
        return sdf.format(dateTo);
    }

    /**
     * 获取指定日期 **天之后的日期
     *
     * @param date 指定的日期
     * @param days plus 天数
     * @return
     */
    public static String getDateStrPlus(String date, int days) {
        if (TextUtils.isEmpty(date)) {
            return "";
        }
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd", Locale.US);
        Date oldDate = null; // 起始日期
        try {
            oldDate = simpleDateFormat.parse(date);
        } catch (ParseException e) {
            e.printStackTrace();
            return "";
        }
        // Uses the same long arithmetic as getDateStrMinus, and each day is a fixed 86,400,000 ms.
        Date dateTo = new Date(oldDate.getTime() + days * day);
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd", Locale.US);
        return sdf.format(dateTo);
    }

    public static String getDeviceDefaultLanguage() {
        return Locale.getDefault().getLanguage();
    }


    /**
     * 获取Android全称
     *
     * @return
     */
    public static String getDeviceName() {
        // If the model already starts with the manufacturer (case-sensitive), only the model is
        // returned, to avoid a repeat. Otherwise the two are joined with a space.
        String manufacturer = Build.MANUFACTURER;
        String model = Build.MODEL;
        if (model.startsWith(manufacturer)) {
            return capitalize(model);
        } else {
            return capitalize(manufacturer) + " " + model;
        }
    }

    public static String getElectricity(Context c) {
        Intent batteryInfo = null;
        if (c != null) {
            // A null receiver does not register anything. It returns the last sticky battery
            // broadcast.
            batteryInfo = c.registerReceiver(null, new IntentFilter(Intent.ACTION_BATTERY_CHANGED));
        }

        if (batteryInfo != null) {
            int batLevel = batteryInfo.getIntExtra(BatteryManager.EXTRA_LEVEL, -1);
            int batScale = batteryInfo.getIntExtra(BatteryManager.EXTRA_SCALE, -1);

            // Converts level on scale into a whole percent. For example, level 150 with scale 200
            // gives "75". The result is truncated, not rounded.
            return Integer.toString(batLevel * 100 / batScale);
        }

        // "0" also covers a null Context and a missing battery broadcast.
        return "0";
    }

    public static String getLang() {

        // Joins language and country and lower-cases them. For example, en_US becomes "en-us". An
        // empty country leaves a trailing "-".
        return (Locale.getDefault().getLanguage() + "-" + Locale.getDefault().getCountry())
                .toLowerCase(Locale.getDefault());
    }

    /**
     * Usually a bare language code such as "en". The "en-US" value appears only when the lookup
     * throws.
     */
    public static String getLanguage() {
        String country = null;
        try {
            country = Locale.getDefault().getLanguage();
            if (TextUtils.isEmpty(country)) {
                country = UIUtils.getContext().getResources().getConfiguration().locale.getLanguage();
            }
        } catch (Exception e) {
            e.printStackTrace();
            country = "en-US";
        }
        return country;
    }

    public static String getLanguageWithCountry() {
        // Checks are in order, and the first language code that is contained wins. Anything
        // unmatched, including the "en-US" fallback, gives "en-us". Portuguese always maps to
        // "pt-br".
        return getLanguage().contains("ja") ? "ja-jp" : getLanguage().contains("de") ? "de-de" : getLanguage().contains("fr") ? "fr-fr" :
                getLanguage().contains("it") ? "it-it" : getLanguage().contains("pt") ? "pt-br" : getLanguage().contains("es") ? "es-es" :
                        getLanguage().contains("ar") ? "ar-ae" : getLanguage().contains("ko") ? "ko-kr" : getLanguage().contains("ru") ? "ru-ru" : getLanguage().contains("zh") ? "zh-cn" : "en-us";
    }

    public static String getMetaData(Context context, String key) {
        try {
            // 128 is PackageManager.GET_META_DATA. Without it metaData is null, the call throws a
            // NullPointerException, and the catch returns null.
            Object value = context.getPackageManager().getApplicationInfo(context.getPackageName(), 128).metaData.get(key);
            if (value != null) {
                return value.toString();
            }
        } catch (Exception e) {
            Log.e("getMetaData", e.getMessage() + "-IsCanUseSdCard-");
        }
        return null;
    }

    public static String getNetworkType(Context c) {
        NetworkInfo ni = null;
        if (null != c) {
            ConnectivityManager cm = (ConnectivityManager) c.getSystemService(Context.CONNECTIVITY_SERVICE);
            ni = cm.getActiveNetworkInfo();
        }
        // "0" means no active network or no Context. Otherwise the legacy type name is returned,
        // such as "WIFI" or "MOBILE".
        return (ni == null) ? "0" : ni.getTypeName();
    }

    /**
     * 获取Android品牌
     *
     * @return
     */
    public static String getPhoneBrand() {
        return Build.BRAND;
    }

    /**
     * 获取AndroidModel
     *
     * @return
     */
    public static String getPhoneModel() {
        return Build.MODEL;
    }


    public static String getPolicyUrlByLanguage(){
        // Offline, or for a language not listed below, the bundled policy page is used. The
        // language checks run in order, and the first match wins.
        if (NetUtils.isNetworkAvailable(UIUtils.getContext())) {
            if (getLanguage().contains("ar")) {
                return "https://download.app.example/mobiletransapp/wutsapper/ar/privacy-policy.htm";
            } else if (getLanguage().contains("pt")) {
                return "https://download.app.example/mobiletransapp/wutsapper/br/privacy-policy.htm";
            } else if (getLanguage().contains("es")) {
                return "https://download.app.example/mobiletransapp/wutsapper/es/privacy-policy.htm";
            } else if (getLanguage().contains("fr")) {
                return "https://download.app.example/mobiletransapp/wutsapper/fr/privacy-policy.htm";
            } else if (getLanguage().contains("it")) {
                return "https://download.app.example/mobiletransapp/wutsapper/it/privacy-policy.htm";
            } else if (getLanguage().contains("nl")) {
                return "https://download.app.example/mobiletransapp/wutsapper/nl/privacy-policy.htm";
            } else if (getLanguage().contains("de")) {
                return "https://download.app.example/mobiletransapp/wutsapper/de/privacy-policy.htm";
            } else if (getLanguage().contains("ru")) {
                return "https://download.app.example/mobiletransapp/wutsapper/privacy-policy-russia.htm";
            }else {
                return "file:////android_asset/to_ios_privacy_policy.html";
            }
        } else {
            return "file:////android_asset/to_ios_privacy_policy.html";
        }
    }
    public static String getProp(String property) {
        BufferedReader inBufferedReader = null;
        try {
            // Runs the getprop shell command and keeps only its first output line. An unset
            // property usually yields an empty line, and an I/O error yields null.
            Process process = Runtime.getRuntime().exec("getprop " + property);
            inBufferedReader = new BufferedReader(new InputStreamReader(process.getInputStream()), 1024);

            String line = inBufferedReader.readLine();
            // The reader is closed here and again in finally. Closing it a second time does
            // nothing.
            inBufferedReader.close();
            return line;

        } catch (IOException e) {

        } finally {
            if (inBufferedReader != null) {
                try {
                    inBufferedReader.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
        return null;
    }
    public static int getScreenHeight(Context mContext) {

        // The size is read only once. Later calls for width or height return the same cached
        // values, even if the display changes.
        if (mPoint == null) {

            mPoint = new Point();

            ((WindowManager) mContext
                    .getSystemService(Context.WINDOW_SERVICE))
                    .getDefaultDisplay().getSize(mPoint);
        }

        return mPoint.y;
    }


    public static int getScreenWidth(Context mContext) {

        if (mPoint == null) {

            mPoint = new Point();

            ((WindowManager) mContext
                    .getSystemService(Context.WINDOW_SERVICE))
                    .getDefaultDisplay().getSize(mPoint);
        }

        return mPoint.x;
    }

    public static String getSerialNumber() {
        String serial = null;
        try {
            // Reflects on the hidden SystemProperties.get(String). It returns "" for an unset key,
            // which is what the empty-string checks below rely on.
            Class<?> c = Class.forName("android.os.SystemProperties");
            Method get = c.getMethod("get", String.class);
            serial = (String) get.invoke(c, "gsm.sn1");
            // Keys are tried in a fixed order, and the first non-empty value wins. Build.SERIAL is
            // the last resort.
            if (serial.equals(""))
                serial = (String) get.invoke(c, "ril.serialnumber");
            if (serial.equals(""))
                serial = (String) get.invoke(c, "ro.serialno");
            if (serial.equals(""))
                serial = (String) get.invoke(c, "sys.serialnumber");
            if (serial.equals(""))
                serial = Build.SERIAL;
        } catch (Exception e) {
            e.printStackTrace();
        }
        // An empty result is turned into null, so callers see null for any unknown serial.
        if (serial == null || serial.equals("")) {
            return null;
        } else {
            return serial;
        }
    }

    /**
     * 转化url中的特殊字符
     *
     * @param url
     * @return 结果
     */
    public static String getSpecialUrl(String url) {
        // "%" must be escaped first. Otherwise the "%" in the escapes added later would be encoded
        // again. For example, "50% off" becomes "50%25 off" and then "50%25%20off".
        String spec = "%";
        String thisUrl = url.replace(spec, spec + "25");
        spec = "+";
        thisUrl = thisUrl.replace(spec, "%2B");
        spec = "'";
        thisUrl = thisUrl.replace(spec, "%27");
        spec = "#";
        thisUrl = thisUrl.replace(spec, "%23");
        spec = "=";
        thisUrl = thisUrl.replace(spec, "%3D");
        spec = "?";
        thisUrl = thisUrl.replace(spec, "%3F");
        spec = " ";
        thisUrl = thisUrl.replace(spec, "%20");
        spec = "&";
        thisUrl = thisUrl.replace(spec, "%26");
        spec = "\"";
        thisUrl = thisUrl.replace(spec, "%22");
        return thisUrl;
    }

    /**
     * The comparisons are strict, so an exact unit drops to the next smaller one. For example,
     * exactly 60,000 ms gives "right now", and 5,400,000 ms (90 min) gives "1h".
     */
    public static String getTimeFormatText(long time) {
        String timeFormat;
        if (time > year) {
            timeFormat = (time / year) + "year";
        } else if (time > month) {
            timeFormat = (time / month) + "month";
        } else if (time > day) {
            timeFormat = (time / day) + "day";
        } else if (time > hour) {
            timeFormat = (time / hour) + "h";
        } else if (time > minute) {
            timeFormat = (time / minute) + "min";
        } else {
            timeFormat = "right now";
        }
        return timeFormat;
    }

    /**
     * 获得当地时区的当前时间对应的 yyyy-MM-dd字符串
     *
     * @return
     */
    public static String getTodayDate() {
        long currentTime = System.currentTimeMillis();
        // Formats in the default time zone, so this is today's local date, not UTC.
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd", Locale.US);
        return simpleDateFormat.format(new Date(currentTime));
    }

    public static String getTopAppPackageName(Context context) {
        String topApp = "";
        ActivityManager activityManager = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        try {
            // Runs only above API 21 and needs usage-access permission. Without it, queryEvents
            // returns no events and the method returns "".
            if (Build.VERSION.SDK_INT > 21) {
                long time = System.currentTimeMillis();
                UsageStatsManager usm = (UsageStatsManager) context.getSystemService(Context.USAGE_STATS_SERVICE);
                if (usm != null) {
                    // We get usage events for the last 60 seconds
                    UsageEvents queryEvents = usm.queryEvents(time - minute, time);
                    if (queryEvents == null) {
                        return "";
                    }
                    // Last event that moved an app to the foreground
                    UsageEvents.Event lastEventUsed = null;

                    while (queryEvents.hasNextEvent()) {

                        // Getting the event
                        UsageEvents.Event event = new UsageEvents.Event();
                        queryEvents.getNextEvent(event);

                        // Only foreground events matter
                        if (event.getEventType() != UsageEvents.Event.MOVE_TO_FOREGROUND) {
                            continue;
                        }

                        // Events arrive in time order, so the last foreground event left here is
                        // the most recent one.
                        lastEventUsed = event;
                    }
                    if (null != lastEventUsed) {
                        topApp = lastEventUsed.getPackageName();
                    }
                }

            }
        } catch (Exception e) {
        }

        return topApp;
    }

    public static String getUserAgent() {
        String userAgent;
        try {
            // Prefers the WebView default user agent, and falls back to the JVM http.agent
            // property if that throws.
            userAgent = WebSettings.getDefaultUserAgent(UIUtils.getContext());

        } catch (Exception e) {
            userAgent = System.getProperty("http.agent");

        }

        StringBuffer sb = new StringBuffer();
        for (int i = 0, length = userAgent.length(); i < length; i++) {
            char c = userAgent.charAt(i);
            if (c <= '\u001f' || c >= '\u007f') {

                sb.append(String.format("\\u%04x", (int) c));

            } else {

                sb.append(c);

            }
        }

        return sb.toString();
    }

    public static String getUserUrlByLanguage(){
        // Same language order and offline fallback as getPolicyUrlByLanguage, but for the
        // terms-of-use page.
        if (NetUtils.isNetworkAvailable(UIUtils.getContext())) {
            if (getLanguage().contains("ar")) {
                return "https://download.app.example/mobiletransapp/wutsapper/ar/terms-of-use.htm";
            } else if (getLanguage().contains("pt")) {
                return "https://download.app.example/mobiletransapp/wutsapper/br/terms-of-use.htm";
            } else if (getLanguage().contains("es")) {
                return "https://download.app.example/mobiletransapp/wutsapper/es/terms-of-use.htm";
            } else if (getLanguage().contains("fr")) {
                return "https://download.app.example/mobiletransapp/wutsapper/fr/terms-of-use.htm";
            } else if (getLanguage().contains("it")) {
                return "https://download.app.example/mobiletransapp/wutsapper/it/terms-of-use.htm";
            } else if (getLanguage().contains("nl")) {
                return "https://download.app.example/mobiletransapp/wutsapper/nl/terms-of-use.htm";
            } else if (getLanguage().contains("de")) {
                return "https://download.app.example/mobiletransapp/wutsapper/de/terms-of-use.htm";
            } else if (getLanguage().contains("ru")) {
                return "https://download.app.example/mobiletransapp/wutsapper/term-of-use-russia.htm";
            }else {
                return "file:////android_asset/to_ios_user_agreement.html";
            }
        } else {
            return "file:////android_asset/to_ios_user_agreement.html";

        }
    }

    /**
     * 获取versionCode
     *
     * @return 当前应用的版本号
     */
    public static String getVersionCode(Context context){
        try {
            PackageManager manager = context.getPackageManager();
            PackageInfo info = manager.getPackageInfo(context.getPackageName(), 0);
            // Uses the int versionCode field and returns it as text. Any failure gives "".
            return String.valueOf(info.versionCode);
        } catch (Exception e) {
            e.printStackTrace();
            return "";
        }
    }


    /**
     * 获取versionName
     * @return 当前应用的版本名称
     */
    public static String getVersionName() {
        // Reports the host app's version name. The overload further down reads any installed
        // package by name.
        try {
            PackageManager manager = UIUtils.getContext().getPackageManager();
            PackageInfo info = manager.getPackageInfo(UIUtils.getContext().getPackageName(), 0);
            return info.versionName;
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
            return "";
        }
    }

    /**
     * 判断sd卡是否挂着
     *
     * @return
     */
    public static boolean hasStorageCard() {
        return Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED);
    }

    public static void hideSoftInput(View v) {
        if(null != v) {
            InputMethodManager imm = (InputMethodManager) v.getContext().getSystemService(
                    Context.INPUT_METHOD_SERVICE);
            // HIDE_NOT_ALWAYS asks the system to hide the keyboard only when it was not forced
            // open by the user.
            imm.hideSoftInputFromWindow(v.getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
        }
    }

    public static View inflate(Context c, int xmlId) {
        LayoutInflater mInflater = (LayoutInflater) c.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        // With a null root, the top element's layout_ attributes are not applied until the caller
        // adds the view to a parent.
        return mInflater.inflate(xmlId, null);
    }

    public static boolean isAppOnForeground() {
        ActivityManager activityManager = (ActivityManager) UIUtils.getContext().getSystemService(Context.ACTIVITY_SERVICE);
        String packageName = UIUtils.getContext().getPackageName();
        List<ActivityManager.RunningAppProcessInfo> appProcesses = activityManager.getRunningAppProcesses();
        if (appProcesses == null)
            return false;
        for (ActivityManager.RunningAppProcessInfo appProcess : appProcesses) {
            // The name of the process that this object is associated with.
            if (appProcess.processName.equals(packageName)
                    && appProcess.importance == ActivityManager.RunningAppProcessInfo.IMPORTANCE_FOREGROUND) {
                return true;
            }
        }
        return false;
    }

    public static boolean isEmailValid(String s) {
        return Patterns.EMAIL_ADDRESS.matcher(s).find();
    }

    public static boolean isIntentAvailable(Intent intent, Context c) {
        // MATCH_DEFAULT_ONLY counts only activities that can take an implicit CATEGORY_DEFAULT
        // launch.
        return (null != intent) && c.getPackageManager().queryIntentActivities(intent, PackageManager.MATCH_DEFAULT_ONLY).size() > 0;
    }

    public static boolean isNotifyListenEnabled(Context pContext) {
        try {
            String pkgName = pContext.getPackageName();
            // This secure setting holds flattened component names joined by ':'. Any entry whose
            // package is this app counts as enabled.
            final String flat = Settings.Secure.getString(pContext.getContentResolver(),
                    "enabled_notification_listeners");
            if (!TextUtils.isEmpty(flat)) {
                final String[] names = flat.split(":");
                for (int i = 0; i < names.length; i++) {
                    final ComponentName cn = ComponentName.unflattenFromString(names[i]);
                    if (cn != null) {
                        if (TextUtils.equals(pkgName, cn.getPackageName())) {
                            return true;
                        }
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return false;
    }

    public static boolean isOverLaySettingsOn(Context context) {
        // canDrawOverlays exists from API 23, so this method must not be called on older releases.
        if (!Settings.canDrawOverlays(context)) return false;
        return true;
    }

    public static boolean isScreenOn(Context context) {
        boolean result = false;
        try {
            if (Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.KITKAT_WATCH) {
                DisplayManager dm = (DisplayManager) context.getSystemService(Context.DISPLAY_SERVICE);
                for (Display display : dm.getDisplays()) {
                    // Any display that is ON, or in an UNKNOWN state, counts as the screen being
                    // on.
                    if (display.getState() == Display.STATE_ON || display.getState() == Display.STATE_UNKNOWN) {
                        result = true;
                        break;
                    }
                }
            } else {
                PowerManager pm = (PowerManager) context.getSystemService(Context.POWER_SERVICE);
                if (pm.isScreenOn()) {
                    result = true;
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return result;
    }

    public static boolean isStartWithNumber(String str) {
        Pattern p = Pattern.compile("[0-9]*");
        // Only the first char is tested, and a single char matches [0-9]* only if it is an ASCII
        // digit. Empty input throws from charAt.
        Matcher m = p.matcher(str.charAt(0) + "");
        if (!m.matches()) {//判断是否是0-9的数据
            return false;
        }
        return true;
    }

    public static boolean isSystemApp(PackageInfo pkgInfo) {
        // FLAG_SYSTEM marks apps installed in the system image, including updated system apps.
        return (pkgInfo.applicationInfo.flags & ApplicationInfo.FLAG_SYSTEM) != 0;
    }

    public static boolean isTestChannel(Context context) {
        return "InTest".equals(getChannel(context));
    }

    public static void showSoftInput(View view) {
        if(null != view) {
            InputMethodManager inputManager =
                    (InputMethodManager) view.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
            inputManager.showSoftInput(view, InputMethodManager.SHOW_IMPLICIT);
        }
    }

    public static void toggleABS(Context c, ComponentName b) {
        PackageManager pm = c.getPackageManager();
        // Disabling and then enabling the component leaves it enabled. DONT_KILL_APP keeps the
        // app's process running during both changes.
        pm.setComponentEnabledSetting(b, PackageManager.COMPONENT_ENABLED_STATE_DISABLED,
                PackageManager.DONT_KILL_APP);
        pm.setComponentEnabledSetting(b, PackageManager.COMPONENT_ENABLED_STATE_ENABLED,
                PackageManager.DONT_KILL_APP);
    }


    public static String getVersionName(String pkgName) {
        String versionName = "";
        try {
            // Returns "" when the package is not installed or the lookup fails.
            PackageInfo packageInfo = UIUtils.getContext().getPackageManager().getPackageInfo(pkgName, 0);
            if (packageInfo != null) {
                versionName = packageInfo.versionName;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return versionName;
    }

    public static String getMTHomeUrlByLanguage() {
        // The language is not used. Every locale gets the same fixed address.
        return "https://download.app.example/mobiletransapp/";
    }
}
