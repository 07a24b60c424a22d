/*
 * Forwards analytics events to the Sensors Data SDK, and only while ConfigStore reports a valid
 * sign. Each method builds its properties and calls track on GlobalExecutorService, so the
 * caller's thread never waits on the SDK. Events are dropped without notice when the sign check
 * fails.
 */
package mt.cydalin.baselibrary.utils

import android.text.TextUtils
import com.sensorsdata.analytics.android.sdk.SensorsDataAPI
import mt.cydalin.baselibrary.config.ConfigStore
import mt.cydalin.baselibrary.utils.klog.KLog
import org.json.JSONException
import org.json.JSONObject

object DataAnalyticsUtil {

    /**
     * Sends an event with a category, an action and a label
     */
    fun sendEvent(category: String, action: String, label: String = "") {
        // The outer try only covers logging and handing the task to the executor. Inside the task,
        // only JSONException is caught.
        if(ConfigStore.getInstance().isSignValid()) {
            try {
                KLog.d(
                    "sendEvent", "sendEvent: category--" + category + "--action--" +
                            action + "--label--" + label
                )
                GlobalExecutorService.execute {
                    try {
                        val properties = JSONObject()
                        // When action is empty, the event is tracked with no properties, so the
                        // label is dropped too.
                        if (!TextUtils.isEmpty(action)) {
                            properties.put("action", action)
                            properties.put("label", label)
                        }
                        SensorsDataAPI.sharedInstance().track(category, properties)
                    } catch (e: JSONException) {
                        e.printStackTrace()
                    }
                }
            } catch (e: Exception) {
                KLog.e("DataAnalyticsUtil", "sendEvent: " + e.localizedMessage)
            }
        }
    }

    fun sendEventMore(category: String, vararg args: String) {
        // This logs before the sign check, so the log entry appears even when the event is not
        // sent.
        KLog.d("sendEvent", "sendEvent: category--$category--$args")
        if(ConfigStore.getInstance().isSignValid()) {
            GlobalExecutorService.execute {
                try {
                    // args are read as key/value pairs
                    val properties = JSONObject()
                    var i = 0
                    // Any odd trailing argument is ignored, for example ("a","1","b") sends only
                    // {a:1}. A repeated key keeps its last value.
                    while (i + 1 < args.size) {
                        properties.put(args[i], args[i + 1])
                        i += 2
                    }
                    SensorsDataAPI.sharedInstance().track(category, properties)
                } catch (e: Exception) {
                    KLog.e("DataAnalyticsUtil", "sendEventMore: " + e.localizedMessage)
                }
            }
        }
    }

    fun sendEvent(eventName: String) {
        KLog.d("sendEvent", "sendEvent: eventName--$eventName")
        if (ConfigStore.getInstance().isSignValid()) {
            GlobalExecutorService.execute {
                try {
                    SensorsDataAPI.sharedInstance().track(eventName)
                } catch (e: java.lang.Exception) {
                    KLog.e("DataAnalyticsUtil", "sendEventMore: " + e.localizedMessage)
                }
            }
        }
    }
}
