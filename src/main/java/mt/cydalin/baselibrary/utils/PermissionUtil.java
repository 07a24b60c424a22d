/*
 * Helpers around two system settings: requesting exemption from battery optimisation and checking
 * whether this app has an enabled notification listener. doesActivityExists is checked before
 * startActivity so a missing settings screen is skipped rather than thrown.
 */
package mt.cydalin.baselibrary.utils;

import android.app.Activity;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.os.Build;
import android.os.PowerManager;
import android.provider.Settings;
import android.text.TextUtils;

import java.util.List;

import mt.cydalin.baselibrary.utils.klog.KLog;

public class PermissionUtil {
    public static boolean doesActivityExists(Context ctx, Intent intent) {
        PackageManager packageManager = ctx.getPackageManager();
        // MATCH_DEFAULT_ONLY keeps only activities accepting the default category, which is what
        // startActivity resolves for implicit intents.
        List<ResolveInfo> list = packageManager.queryIntentActivities(intent, PackageManager.MATCH_DEFAULT_ONLY);
        if (list != null && list.size() > 0)
            return true;
        else
            return false;
    }

    public static void ignoringBatteryOptimizations(Activity act) {
        // Runs only from API 24 and only when this package isn't already exempt; the system dialog
        // then asks the user, and any start failure is logged, not thrown.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            PowerManager powerManager = (PowerManager) act.getSystemService(Context.POWER_SERVICE);
            if (!powerManager.isIgnoringBatteryOptimizations(act.getPackageName())) {
                Intent intent = new Intent(Settings.ACTION_REQUEST_IGNORE_BATTERY_OPTIMIZATIONS);
                intent.setData(Uri.parse("package:" + act.getPackageName()));
                if (doesActivityExists(act, intent)) {
                    try {
                        act.startActivity(intent);
                    } catch (Exception e) {
                        KLog.e("exception:" + e.toString());
                    }
                }
            }
        }
    }

    public static boolean isNotifyListenEnabled(Context context) {

        try {
            String packageName = context.getPackageName();
            // The setting holds colon-separated flattened component names such as
            // "a.b/a.b.Svc:c.d/c.d.Svc"; entries that fail to unflatten are skipped and the first
            // one in this package returns true.
            String flat = Settings.Secure.getString(context.getContentResolver(), "enabled_notification_listeners");
            KLog.d("flat=" + flat);
            // An absent or empty value, or any exception, gives false, except that a null value on
            // KitKat counts as enabled.
            if (flat == null && Build.VERSION.SDK_INT == Build.VERSION_CODES.KITKAT)
                return true;
            if (!TextUtils.isEmpty(flat)) {
                final String[] names = flat.split(":");
                for (int i = 0; i < names.length; i++) {
                    final ComponentName cn = ComponentName.unflattenFromString(names[i]);
                    if (cn != null) {
                        if (TextUtils.equals(packageName, cn.getPackageName())) {
                            return true;
                        }
                    }
                }
            }
        } catch (Exception e) {
            KLog.e("exception:" + e.toString());
        }
        return false;
    }
}
