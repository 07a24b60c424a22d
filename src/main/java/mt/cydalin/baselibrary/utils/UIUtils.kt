/*
 * Keeps the Application handed to init and serves it to the rest of the library as a context, for
 * strings, colours and display metrics, so callers need no context of their own. init must run
 * before any other member, because application is a lateinit property and reading it earlier
 * throws. It also measures the keyboard and status bar, opens the store page or the messenger, and
 * builds text that ends in a tappable FAQ icon through FaqImageSpan.
 */
package mt.cydalin.baselibrary.utils

import android.app.Activity
import android.app.Application
import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.Rect
import android.net.Uri
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.style.ClickableSpan
import android.text.style.ImageSpan
import android.view.View
import androidx.core.content.ContextCompat
import mt.cydalin.baselibrary.R

/**
 * Application-wide access to the context, resources and screen metrics.
 */
object UIUtils {
    @JvmStatic
    lateinit var application: Application

    @JvmField
    var versionName: String = ""

    /**
     * Kept from init and read through isDebug, which MailSender uses to mark mails from test
     * builds.
     */
    private var debug = false

    @JvmStatic
    fun init(application: Application, versionCode: Int, versionName: String, debug: Boolean) {
        this.application = application
        this.versionName = versionName
        this.debug = debug
    }

    @JvmStatic
    fun isDebug(): Boolean = debug

    @JvmStatic
    fun getContext(): Context = application

    @JvmStatic
    fun getPackageName(): String = application.packageName

    @JvmStatic
    fun getString(id: Int): String = application.getString(id)

    /** The string's %s takes the name of the messenger (business or normal variant). */
    @JvmStatic
    fun getStringByType(id: Int, isBusiness: Boolean): String =
        application.getString(id, FileUtils.getTransAppName(isBusiness))

    @JvmStatic
    fun getColor(id: Int): Int = ContextCompat.getColor(application, id)

    @JvmStatic
    fun dip2Px(dip: Int): Int = (dip * application.resources.displayMetrics.density + if (dip >= 0) 0.5f else -0.5f).toInt()

    val screenWidth: Int get() = application.resources.displayMetrics.widthPixels
    val screenHeight: Int get() = application.resources.displayMetrics.heightPixels
    val statusbarheight: Int
        get() {
            // The height is looked up by name among the platform's dimen resources; id 0 means it
            // was not found, and 0 is returned.
            val id = application.resources.getIdentifier("status_bar_height", "dimen", "android")
            return if (id > 0) application.resources.getDimensionPixelSize(id) else 0
        }

    /** The keyboard counts as shown when it hides more than a quarter of the window. */
    @JvmStatic
    fun isKeybordShow(activity: Activity): Boolean {
        val decor = activity.window.decorView
        val r = Rect()
        decor.getWindowVisibleDisplayFrame(r)
        // For example, a 2000 px decor whose visible frame ends at 1200 hides 800 px, which is
        // more than 500, so the keyboard counts as shown.
        return decor.height - r.bottom > decor.height / 4
    }

    /** Opens the store page of pkg; false when no store app can show it. */
    @JvmStatic
    fun launchAppDetail(context: Context, pkg: String): Boolean {
        // The new-task flag lets a non-activity context, such as the application, start the store.
        val intent = Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=$pkg"))
            .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        return try {
            context.startActivity(intent)
            true
        } catch (e: ActivityNotFoundException) {
            false
        }
    }

    @JvmStatic
    fun launchWhatsApp(activity: Activity) {
        // The launch intent is null when the package is not installed or has no launcher activity,
        // and then nothing happens.
        val intent = activity.packageManager.getLaunchIntentForPackage(FileUtils.getTransAppPackageName())
        if (intent != null) activity.startActivity(intent)
    }

    @JvmStatic
    fun forceRunBackground(activity: Activity) {
        // true moves the whole task back, whether or not this activity is its root.
        activity.moveTaskToBack(true)
    }

    /** An icon span that remembers where it was last drawn. */
    class FaqImageSpan(context: Context) : ImageSpan(context, R.drawable.baseutils_ic_faq, ALIGN_BASELINE) {
        var offsetX: Float = -1f
        var spanWidth: Float = 0f

        override fun draw(canvas: Canvas, text: CharSequence?, start: Int, end: Int, x: Float, top: Int, y: Int, bottom: Int, paint: Paint) {
            // Records where the icon was last drawn and how wide it is; offsetX stays -1 until the
            // span is first drawn.
            offsetX = x
            spanWidth = drawable.bounds.width().toFloat()
            super.draw(canvas, text, start, end, x, top, y, bottom, paint)
        }
    }

    @JvmStatic
    fun getFAQImageDrawableSpan(): FaqImageSpan? = FaqImageSpan(application)

    /** The text of resId followed by the icon; a tap on the icon calls onClick. */
    @JvmStatic
    fun getFaqTxtSpan(resId: Int, imageSpan: FaqImageSpan?, onClick: (View) -> Unit): CharSequence {
        // A space separates the text from the icon.
        val builder = SpannableStringBuilder(application.getString(resId)).append(" ")
        if (imageSpan == null) return builder
        val start = builder.length
        // The "?" is the character the ImageSpan draws over, so on screen the icon takes its
        // place.
        builder.append("?")
        builder.setSpan(imageSpan, start, builder.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        // The ClickableSpan covers the same range as the icon, so only a tap on the icon calls
        // onClick.
        builder.setSpan(object : ClickableSpan() {
            override fun onClick(widget: View) = onClick(widget)
        }, start, builder.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        return builder
    }
}
