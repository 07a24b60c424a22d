package testsupport;

import com.alibaba.android.arouter.launcher.ARouter;
import com.cydalin.lastseen.crash.CrashHandler;

import mt.cydalin.baselibrary.network_report.HttpClientManager;

import org.robolectric.RuntimeEnvironment;

import java.lang.reflect.Field;

/**
 * Robolectric gives every test a new Application, but static singletons of the app survive from
 * the previous test in the same JVM. Tests call {@link #reset()} first so each starts as a new
 * install would.
 */
public final class Singletons {
    private Singletons() {
    }

    public static void reset() {
        clear("mt.cydalin.baselibrary.utils.SaveUtils", "mSaveUtils");
        clear("mt.cydalin.baselibrary.config.AppKeyAndIdConfig", "instance");
        clear("mt.cydalin.baselibrary.bean.dao.WhatsOnlineDaoManager", "instance");
        // a toast of the previous test leaves the throttle on (its reset was posted to a looper that is gone)
        set("mt.cydalin.baselibrary.utils.ToastUtil", "isShowing", false);
        // the fast-click guard compares with the previous test's clock
        set("mt.cydalin.baselibrary.utils.ClickUtil", "lastClickTime", 0L);
        // ARouter keeps the Application of the first test that started it: init it with this one
        set("com.alibaba.android.arouter.launcher.ARouter", "hasInit", false);
        set("com.alibaba.android.arouter.launcher._ARouter", "hasInit", false);
        ARouter.init(RuntimeEnvironment.getApplication());
        // the report client keeps the device id of the first test's install
        setOn(HttpClientManager.getInstance(), "deviceId", null);
        // each test's MyApplication installs the same thread's CrashHandler again, which then keeps
        // itself as the handler it passes crashes on to
        Thread.UncaughtExceptionHandler handler = Thread.getDefaultUncaughtExceptionHandler();
        if (handler instanceof CrashHandler) {
            setOn(handler, "defaultHandler", null);
        }
    }

    /** Sets a static field to null, when the class and field exist. */
    public static void clear(String className, String field) {
        set(className, field, null);
    }

    private static void setOn(Object target, String field, Object value) {
        try {
            Field f = target.getClass().getDeclaredField(field);
            f.setAccessible(true);
            f.set(target, value);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(field, e);
        }
    }

    /** Sets a static field to value. */
    public static void set(String className, String field, Object value) {
        try {
            Field f = Class.forName(className).getDeclaredField(field);
            f.setAccessible(true);
            f.set(null, value);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(className + "." + field, e);
        }
    }
}
