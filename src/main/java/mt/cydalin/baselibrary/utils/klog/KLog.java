/*
 * Every public method goes through log, which writes the line to logcat and then appends it, with
 * time, level letter and tag, to the day's file named by TimeUtil in FileUtils' log folder. The
 * one-argument forms use the shared mGlobalTag, and the varargs forms join their parts with
 * spaces. log is synchronized, so lines from different threads never interleave in the file.
 */
package mt.cydalin.baselibrary.utils.klog;

import android.util.Log;

import java.io.File;
import java.io.FileWriter;
import java.io.PrintWriter;
import java.io.Writer;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

import mt.cydalin.baselibrary.utils.FileUtils;
import mt.cydalin.baselibrary.utils.TimeUtil;

/**
 * Logs to logcat and appends each line to the day's log file, &lt;log dir&gt;/&lt;date&gt;.txt,
 * which the feedback mail attaches.
 */
public class KLog {
    /**
     * Public and mutable: changing it retags every later one-argument call.
     */
    public static String mGlobalTag = "KLog";

    public static void v(String msg) { log(Log.VERBOSE, mGlobalTag, msg, null); }
    public static void d(String msg) { log(Log.DEBUG, mGlobalTag, msg, null); }
    public static void i(String msg) { log(Log.INFO, mGlobalTag, msg, null); }
    public static void w(String msg) { log(Log.WARN, mGlobalTag, msg, null); }
    public static void e(String msg) { log(Log.ERROR, mGlobalTag, msg, null); }

    public static void v(String tag, Object... msg) { log(Log.VERBOSE, tag, join(msg), null); }
    public static void d(String tag, Object... msg) { log(Log.DEBUG, tag, join(msg), null); }
    public static void i(String tag, Object... msg) { log(Log.INFO, tag, join(msg), null); }
    public static void w(String tag, Object... msg) { log(Log.WARN, tag, join(msg), null); }
    public static void e(String tag, Object... msg) { log(Log.ERROR, tag, join(msg), null); }

    public static void e(String tag, String msg, Throwable tr) { log(Log.ERROR, tag, msg, tr); }

    private static String join(Object... msg) {
        StringBuilder text = new StringBuilder();
        for (Object part : msg) {
            // A space goes between parts but not before the first, e.g. ("count", 3) gives "count
            // 3"; a null part prints as "null".
            text.append(text.length() == 0 ? "" : " ").append(part);
        }
        return text.toString();
    }

    /**
     * Indexed by the android.util.Log level constant, so VERBOSE (2) gives 'V' and so on up to
     * ERROR (6), which gives 'E'.
     */
    private static final String LEVELS = "??VDIWE";

    private static synchronized void log(int level, String tag, String msg, Throwable tr) {
        String text = tr == null ? msg : msg + "\n" + Log.getStackTraceString(tr);
        Log.println(level, tag, text);
        try {
            File file = new File(FileUtils.getStorageLogDir(), TimeUtil.getFormatDate() + ".txt");
            // Without the folder, the line is not written to the file, but logcat already has it.
            if (!file.getParentFile().isDirectory() && !file.getParentFile().mkdirs()) {
                return;
            }
            // FileWriter in append mode adds to the day's file, and closing the writer after each
            // line flushes it, so lines already logged survive a crash.
            try (Writer out = new PrintWriter(new FileWriter(file, true))) {
                // A written line looks like "14:03:07.512 E/ZipUtil: zip failed: ...".
                out.write(new SimpleDateFormat("HH:mm:ss.SSS", Locale.US).format(new Date())
                        + " " + LEVELS.charAt(level) + "/" + tag + ": " + text + "\n");
            }
        } catch (Throwable ignored) {
            // Before the application is set, or without storage, the line goes to logcat only.
        }
    }
}
