/*
 * Application base that, in onCreate, publishes itself through the companion singleton and
 * UIUtils, then sets up ARouter, the activity lifecycle logger, a global RxJava error handler and
 * Fresco. attachBaseContext installs MultiDex before any of that runs. Subclasses may call
 * initSensorsAnalytics to start analytics, which is skipped when no sign is configured.
 * postExitEvent sends an ExitAppEvent over RxBus to whatever listens for it.
 */
package mt.cydalin.baselibrary

import android.app.Application
import android.content.Context
import android.os.Handler
import android.os.Looper
import android.text.TextUtils
import androidx.multidex.MultiDex
import com.alibaba.android.arouter.launcher.ARouter
import com.facebook.drawee.backends.pipeline.Fresco
import com.sensorsdata.analytics.android.sdk.SAConfigOptions
import com.sensorsdata.analytics.android.sdk.SensorsAnalyticsAutoTrackEventType
import com.sensorsdata.analytics.android.sdk.SensorsDataAPI
import io.reactivex.functions.Consumer
import io.reactivex.plugins.RxJavaPlugins
import mt.cydalin.baselibrary.bean.ExitAppEvent
import mt.cydalin.baselibrary.config.AppKeyAndIdConfig
import mt.cydalin.baselibrary.utils.RxBus
import mt.cydalin.baselibrary.utils.UIUtils
import org.json.JSONException

/**
 * BaseApplication基类
 *
 */
open class BaseApplication : Application() {
    //--------单例---------//
    companion object {
        /**
         * Assigned in onCreate; null before then (Java reads this field, Kotlin getBaseInstance()).
         */
        @JvmField
        var baseInstance: BaseApplication? = null

        /**
         * Throws NullPointerException if called before onCreate has set baseInstance.
         */
        @JvmStatic
        fun getBaseInstance(): BaseApplication = baseInstance!!
    }

    //提供全局handler
    var mainHandler: Handler? = null

    var mainThread: Thread? = null

    private val activityCallbacks =
        ActivityLifecycleLogger()

    override fun attachBaseContext(base: Context) {
        super.attachBaseContext(base)
        // Runs as soon as the base context is attached, so secondary dex files are loaded before
        // onCreate or any class in them is used.
        MultiDex.install(this)
    }

    protected fun initSensorsAnalytics() {
        val configStore = AppKeyAndIdConfig.getInstance()
        val sign = configStore.sign
        // A null or empty sign skips analytics entirely.
        if (!TextUtils.isEmpty(sign)) {
            val sensorsDataAPIConfig =
                SAConfigOptions(sign)
            sensorsDataAPIConfig.setAutoTrackEventType(
                SensorsAnalyticsAutoTrackEventType.APP_CLICK or SensorsAnalyticsAutoTrackEventType.APP_END or SensorsAnalyticsAutoTrackEventType.APP_START or SensorsAnalyticsAutoTrackEventType.APP_VIEW_SCREEN
            )
                .enableLog(false)
                .enableTrackPush(true)
                .enableHeatMap(true)

            // Only JSONException is caught and printed. If startWithConfigOptions throws, fragment
            // screen tracking is never enabled, but the app carries on.
            try {
                SensorsDataAPI.startWithConfigOptions(this, sensorsDataAPIConfig)
                SensorsDataAPI.sharedInstance().trackFragmentAppViewScreen()
            } catch (e: JSONException) {
                e.printStackTrace()
            }
        }
    }

    override fun onCreate() {
        super.onCreate()
        UIUtils.application = this
        baseInstance = this
        ARouter.init(this)
        registerActivityLifecycleCallbacks(activityCallbacks)
        // With a global handler set, RxJava passes undeliverable errors here to be printed instead
        // of rethrowing them on the thread, where they would crash the app.
        Consumer<Throwable> { e -> println("err :" + e.localizedMessage) }.apply {
            RxJavaPlugins.setErrorHandler(this)
        }
        Fresco.initialize(this)
    }

    /**
     * 设置日志级别
     */
    fun setLogLevel(logLevel: Int) {
    }

    /**
     * 设置Looper
     */
    fun setMainLooper(fos: Looper) {
    }

    fun postExitEvent(exitMsg: String?) {
        RxBus.getInstance().post(ExitAppEvent(exitMsg))
    }

}
