/*
 * Returns a per-install device identifier. It reads the identifier from private shared
 * preferences; on the first call it derives one from the Android ID and the package name, or makes
 * a random UUID when there is no Android ID, and stores it for later calls.
 */
package mt.cydalin.baselibrary.network_report;

import android.content.Context;
import android.content.SharedPreferences;
import android.provider.Settings;
import android.text.TextUtils;

import java.util.UUID;

import mt.cydalin.baselibrary.utils.klog.KLog;

public class DeviceIdHelper {

    public static String getDeviceId(Context context) {
        SharedPreferences sharedPreferences = context.getSharedPreferences("DEVICE_ID", Context.MODE_PRIVATE);
        String deviceId = sharedPreferences.getString("DEVICE_ID", "");
        // A stored non-empty value returns at once, so the identifier stays fixed once it has been
        // written.
        if (!TextUtils.isEmpty(deviceId)) {
            return deviceId;
        }

        String androidId = Settings.Secure.getString(context.getApplicationContext().getContentResolver(), Settings.Secure.ANDROID_ID);
        String uid;
        if (TextUtils.isEmpty(androidId)) {
            uid = UUID.randomUUID().toString();
        } else {
            // The same Android ID and package name always hash to the same UUID, so clearing the
            // preferences gives the same value back.
            uid = new UUID(androidId.hashCode(), context.getPackageName().hashCode()).toString();
        }
        KLog.i("androidId=" + androidId + " uid=" + uid);
        sharedPreferences.edit().putString("DEVICE_ID", uid).apply();
        return uid;
    }
}
