/*
 * Relaunches the app after a crash: it waits 3 s, posts an exit event for "MainActivity", starts
 * MainActivity in a new task with extra "from"="crash", then kills its own process.
 */
package com.cydalin.lastseen.crash

import android.content.Intent
import android.os.Process
import com.cydalin.lastseen.MyApplication
import com.cydalin.lastseen.activity.MainActivity
import mt.cydalin.baselibrary.BaseApplication

internal class RestartTask  : Runnable {

    companion object{ val instance = RestartTask()}

    override fun run() {
        try {
            Thread.sleep(3000) // 延迟3s
            // With no main thread this returns without restarting, and CrashHandler then hands the
            // crash to the default handler.
            if (BaseApplication.getBaseInstance().mainThread != null) {
                BaseApplication.getBaseInstance().postExitEvent("MainActivity")
                val appIntent = Intent(MyApplication.appContext, MainActivity::class.java)
                // Needed because the start comes from the application context, not an Activity.
                appIntent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
                appIntent.putExtra("from", "crash")
                MyApplication.appContext.startActivity(appIntent)
                Process.killProcess(Process.myPid())
            }
        } catch (e: Exception) {
        }
    }
}
