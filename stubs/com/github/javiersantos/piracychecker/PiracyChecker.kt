// Stand-in for PiracyChecker (com.github.javiersantos:piracychecker, published only on JitPack,
// which is not served here): the builder, the unauthorised-apps check and the blocking screen.
package com.github.javiersantos.piracychecker

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.os.Bundle
import android.view.Gravity
import android.widget.TextView
import com.github.javiersantos.piracychecker.enums.Display

/** Builds a checker for this context; call start() to run the enabled checks. */
fun Context.piracyChecker(builder: PiracyChecker.() -> Unit): PiracyChecker = PiracyChecker(this).apply(builder)

/**
 * Runs the enabled checks. When one fails it shows how it failed ([Display]) and finishes the
 * checked activity, so the app cannot be used while the failure lasts.
 */
class PiracyChecker(private var context: Context?) {
    private var display = Display.ACTIVITY
    private var unauthorizedAppsCheck = false

    fun display(display: Display): PiracyChecker = apply { this.display = display }

    /** Fails the check when a known piracy tool (licence or in-app billing patcher, cracked market) is installed. */
    fun enableUnauthorizedAppsCheck(): PiracyChecker = apply { unauthorizedAppsCheck = true }

    fun start() {
        val ctx = context ?: return
        val found = if (unauthorizedAppsCheck) UNAUTHORIZED_APPS.firstOrNull { isInstalled(ctx, it) } else null
        found ?: return
        when (display) {
            Display.ACTIVITY -> {
                val intent = Intent(ctx, LicenseActivity::class.java).putExtra(LicenseActivity.EXTRA_APP, found)
                if (ctx !is Activity) intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                ctx.startActivity(intent)
                (ctx as? Activity)?.finish()
            }
        }
    }

    /** Drops the checked context, so the checker keeps no finished activity alive. */
    fun destroy() {
        context = null
    }

    private fun isInstalled(ctx: Context, pkg: String) = try {
        ctx.packageManager.getPackageInfo(pkg, 0)
        true
    } catch (e: PackageManager.NameNotFoundException) {
        false
    }

    companion object {
        /** Packages of well-known patchers and cracked markets (also listed under <queries> in the manifest). */
        val UNAUTHORIZED_APPS = listOf(
            "com.chelpus.lackypatch", "com.dimonvideo.luckypatcher", "com.forpda.lp",
            "com.android.vending.billing.InAppBillingService.LUCK", "uret.jasi2169.patcher",
            "zone.jasi2169.uretpatcher", "cc.madkite.freedom", "org.blackmart.market"
        )
    }
}

/** The blocking screen shown when a check fails; it names the app that made it fail. */
class LicenseActivity : Activity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(TextView(this).apply {
            gravity = Gravity.CENTER
            setPadding(48, 48, 48, 48)
            text = "This app cannot be used while an unauthorised app is installed: " +
                intent.getStringExtra(EXTRA_APP) + ". Uninstall it and open the app again."
        })
    }

    companion object {
        const val EXTRA_APP = "unauthorized_app"
    }
}
