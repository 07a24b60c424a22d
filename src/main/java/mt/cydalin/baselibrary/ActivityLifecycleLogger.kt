/*
 * Logs every activity lifecycle transition under the tag "initActivity--", pairing the activity's
 * class name with the callback name, and keeps no state. BaseApplication.onCreate registers one
 * instance, so every activity in the process is reported. Created, resumed, paused and destroyed
 * go through KLog, while started, stopped and save-instance-state go straight to android.util.Log.
 */
package mt.cydalin.baselibrary

import android.app.Activity
import android.app.Application
import android.os.Bundle
import android.util.Log
import mt.cydalin.baselibrary.utils.klog.KLog

class ActivityLifecycleLogger : Application.ActivityLifecycleCallbacks {
    override fun onActivityCreated(
        activity: Activity,
        savedInstanceState: Bundle?
    ) {
        KLog.d("initActivity--", activity.componentName.className + "  onActivityCreated")
    }

    override fun onActivityStarted(activity: Activity) {
        Log.d("initActivity--", activity.componentName.className + "  onActivityStarted")
    }

    override fun onActivityResumed(activity: Activity) {
        KLog.d("initActivity--", activity.componentName.className + "  onActivityResumed")
    }

    override fun onActivityPaused(activity: Activity) {
        KLog.d("initActivity--", activity.componentName.className + "  onActivityPaused")
    }

    override fun onActivityStopped(activity: Activity) {
        Log.d("initActivity--", activity.componentName.className + "  onActivityStopped")
    }

    override fun onActivitySaveInstanceState(
        activity: Activity,
        outState: Bundle
    ) {
        Log.d("initActivity--", activity.componentName.className + "  onActivitySaveInstanceState")
    }

    override fun onActivityDestroyed(activity: Activity) {
        KLog.d("initActivity--", activity.componentName.className + "  onActivityDestroyed")
    }
}
