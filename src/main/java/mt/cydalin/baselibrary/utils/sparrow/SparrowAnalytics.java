/*
 * Sends analytics to two backends, the Sensors SDK and SparrowSdk, through one shared instance.
 * init starts SparrowSdk, stop ends it, and collectBaseInfo reports device details while basic
 * auth holds. Each collect method builds a JSON with action and label, then queues it on
 * GlobalExecutorService. The task sends it to Sensors when ConfigStore reports a valid sign and to
 * SparrowSdk when basic auth holds, and these two checks are independent of each other. Exceptions
 * inside a task are caught and only logged.
 */
package mt.cydalin.baselibrary.utils.sparrow;

import android.os.Build;

import com.sensorsdata.analytics.android.sdk.SensorsDataAPI;

import sparrow.SparrowSdk;

import mt.cydalin.baselibrary.config.ConfigStore;
import mt.cydalin.baselibrary.utils.FileUtils;
import mt.cydalin.baselibrary.utils.GlobalExecutorService;
import mt.cydalin.baselibrary.utils.NetUtils;
import mt.cydalin.baselibrary.utils.ToolUtil;
import mt.cydalin.baselibrary.utils.UIUtils;
import mt.cydalin.baselibrary.utils.klog.KLog;

import org.json.JSONObject;

/**
 * Description: 阿甘数据 sparrow使用工具类
 */
public class SparrowAnalytics {
    private static final String TAG = "SparrowAnalytics";
    private static SparrowAnalytics instance;

    /**
     * Lazy creation: the first call builds the instance and later calls return the same one.
     */
    public static SparrowAnalytics getInstance() {
        if (instance == null) {
            instance = new SparrowAnalytics();
        }
        return instance;
    }

    /**
     * sparrow基础统计
     */
    public synchronized void collectBaseInfo() {

        // Nothing is reported, and nothing is logged, unless ConfigStore says basic auth is set.
        if (ConfigStore.getInstance().isBasicAuth()) {
            // The check below treats a returned code of 0 as success. A non-numeric app id makes
            // Long.parseLong throw, and with no catch here the exception reaches the caller.
            int code = SparrowSdk.reportBaseInfo(ConfigStore.getInstance().getSecret(), Long.parseLong(ConfigStore.getInstance().getAppId()),
                    ToolUtil.getVersionName(), ToolUtil.getCurrentTimeZone(), NetUtils.getIpAddress(UIUtils.getContext()), ToolUtil.getDeviceDefaultLanguage(),
                    ToolUtil.getPhoneBrand(), ToolUtil.getBuildVersion(), 0x40,
                    ToolUtil.getDeviceDefaultLanguage(), 0L, "", "");
            SparrowSdk.setDeviceProperty("device_brand", Build.BRAND);
            SparrowSdk.setDeviceProperty("device_mode", Build.MODEL);


            // Logs the fields just reported, each one fetched again from its getter.
            KLog.e(TAG, "base_info trackId-" + "-" + ConfigStore.getInstance().getSecret() +
                    "--pid--" + ConfigStore.getInstance().getAppId() +
                    "--pver--" + ToolUtil.getVersionName() +
                    "--tzone--" + ToolUtil.getCurrentTimeZone() +
                    "--ip--" + NetUtils.getIpAddress(UIUtils.getContext()) +
                    "--lang--" + ToolUtil.getDeviceDefaultLanguage() +
                    "--os_name--" + ToolUtil.getPhoneBrand() +
                    "--os_ver--" + ToolUtil.getBuildVersion() +
                    "--os_bit--0" +
                    "--os_lang--" + ToolUtil.getDeviceDefaultLanguage() +
                    "--install_time--0");
            // A nonzero code is logged as a failure, and both branches log at error level.
            if (code != 0) {
                KLog.e(TAG, "fail base_info code is " + code);
            } else {
                KLog.e(TAG, "base_info code is " + code);
            }
        }
    }

    /**
     * 用户行为数据收集
     */
    public void collectEvent(String type, String action) {
        // The work runs later on the shared executor, so the method returns at once and no failure
        // ever reaches the caller.
        GlobalExecutorService.execute(() -> {
            try {
                JSONObject label = new JSONObject();
                // Sensors receives the action with an empty label. SparrowSdk receives type,
                // action, an empty label and value 0.
                label.put("action", action);
                label.put("label", "");
                if (ConfigStore.getInstance().isSignValid()) {
                    SensorsDataAPI.sharedInstance().track(type, label);
                }
                // The return code is not checked here, unlike in the overloads that take a label.
                if (ConfigStore.getInstance().isBasicAuth()) {
                    SparrowSdk.addEvent(type, action, "", 0L);
                }
                KLog.d(TAG, "data_experience:  had been add --type--" + type + "--action--" + action);
            } catch (Exception e) {
                e.printStackTrace();
            }
        });
    }

    /**
     * 用户行为数据收集，properties 为 key、value 交替排列
     */
    public void collectExperience(String type, String action, String... properties) {
        GlobalExecutorService.execute(() -> {
            try {
                // With no pairs, only the action is sent, with an empty label, and SparrowSdk gets
                // addExperience rather than addEvent.
                if (properties == null || properties.length <= 0) {
                    JSONObject label = new JSONObject();
                    label.put("action", action);
                    label.put("label", "");

                    KLog.d(TAG, "data_experience: type--" + type + "--action--" + action + "--properties--" + label.toString());
                    if (ConfigStore.getInstance().isSignValid()) {
                        SensorsDataAPI.sharedInstance().track(type, label);
                    }
                    if (ConfigStore.getInstance().isBasicAuth()) {
                        SparrowSdk.addExperience(type, action, "");
                    }
                    return;
                }
                // A single string is treated as a label, not a key. It goes to the three-argument
                // collectEvent, which queues a second task and sends value 1; for example,
                // collectExperience(t, a, "x") sends label x.
                if (properties.length == 1) {
                    collectEvent(type, action, properties[0]);
                    return;
                }
                JSONObject properties1 = new JSONObject();
                // The loop steps two at a time, reading a key and then its value. For example,
                // ("plan","month","src","home") gives {"plan":"month","src":"home"}. With an odd
                // count above one, reading the value after the last key goes past the end; the
                // exception is caught and logged, and nothing is sent.
                for (int i = 0, size = properties.length; i < size; i += 2) {
                    String key = properties[i];
                    String value = properties[i + 1];
                    // A repeated key keeps its last value, because JSONObject.put replaces the
                    // earlier one.
                    properties1.put(key, value);
                }
                JSONObject label = new JSONObject();
                label.put("action", action);
                // Sensors gets the pairs as a JSON string inside label, and SparrowSdk receives
                // the same string as its third argument.
                label.put("label", properties1.toString());

                KLog.d(TAG, "data_experience: type--" + type + "--action--" + action + "--properties--" + label.toString());
                if (ConfigStore.getInstance().isSignValid()) {
                    SensorsDataAPI.sharedInstance().track(type, label);
                }
                if (ConfigStore.getInstance().isBasicAuth()) {
                    SparrowSdk.addExperience(type, action, properties1.toString());
                }
            } catch (Exception e) {
                KLog.e(TAG, "data_experience: exception is " + e.getLocalizedMessage() + "--type--" + type);
                e.printStackTrace();
            }
        });
    }

    /**
     * 用户行为数据收集
     */
    public void collectEvent(String type, String action, String label, long value) {
        GlobalExecutorService.execute(() -> {
            try {
                JSONObject label1 = new JSONObject();
                label1.put("action", action);
                label1.put("label", label);
                // The value travels inside the Sensors JSON and is also passed to SparrowSdk as
                // its own argument.
                label1.put("value", value);
                if (ConfigStore.getInstance().isSignValid()) {
                    SensorsDataAPI.sharedInstance().track(type, label1);
                }
                if (ConfigStore.getInstance().isBasicAuth()) {
                    int code = SparrowSdk.addEvent(type, action, label, value);
                    // A nonzero code is logged at error level with every field, while 0 is logged
                    // at verbose level.
                    if (code != 0) {
                        KLog.e(TAG, "data_experience: upload count is " + code +
                                "--type--" + type +
                                "--action--" + action +
                                "--label--" + label +
                                "--value--" + value);
                    } else {
                        KLog.v(TAG, "data_experience: had been add " + " --type--" + type + "--action--" + action + "--label--" + label + "--value--" + value);
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        });
    }

    /**
     * 用户行为数据收集
     */
    public void collectEvent(String type, String action, String label) {
        GlobalExecutorService.execute(() -> {
            try {
                JSONObject label1 = new JSONObject();
                label1.put("action", action);
                label1.put("label", label);
                if (ConfigStore.getInstance().isSignValid()) {
                    SensorsDataAPI.sharedInstance().track(type, label1);
                }

                if (ConfigStore.getInstance().isBasicAuth()) {
                    // The value is fixed at 1, so each call counts as one occurrence of this
                    // action and label.
                    int code = SparrowSdk.addEvent(type, action, label, 1L);
                    if (code != 0) {
                        KLog.e(TAG, "data_experience: upload count is " + code +
                                "--type--" + type +
                                "--action--" + action +
                                "--label--" + label);
                    } else {
                        // Success is logged at error level here as well, so both outcomes appear
                        // in error logs.
                        KLog.e(TAG, "data_experience: had been add " +
                                " --type--" + type +
                                "--action--" + action +
                                "--label--" + label);
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        });
    }

    /**
     * 初始化sparrow sdk
     */
    public synchronized void init() {
        // init, stop and collectBaseInfo are synchronized on the same instance, so they never
        // overlap one another, though the collect methods take no lock. The returned code is only
        // logged, so a failed init does not block later calls.
        int code = SparrowSdk.initSdk(FileUtils.getStorageDir(), "Whats_Lastseen");
        KLog.e(TAG, "init sdk code is " + code);
    }

    /**
     * 停止sparrow sdk
     */
    public synchronized void stop() {
        KLog.e(TAG, "stop sdk");

        // Passes 3 * 1000, that is 3000, as the stop argument.
        SparrowSdk.stopSdk(3 * 1000);
    }
}
