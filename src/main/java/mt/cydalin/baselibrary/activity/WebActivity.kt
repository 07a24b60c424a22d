/*
 * Shows a web page in a WebView. The page URL and a title string resource come from the launching
 * intent. initView sets up the WebView, attaches a progress-and-fullscreen chrome client and an
 * SSL-handling view client, exposes the activity to page JavaScript as "nativeMethod", then loads
 * the URL. customView and customViewCallback are shared state: the chrome client sets and clears
 * them, and the back-key logic and onDestroy read them. The back key first closes a full-screen
 * view, then steps back through page history, then finishes the activity; the lifecycle callbacks
 * pause, resume and destroy the WebView.
 */
package mt.cydalin.baselibrary.activity

import android.app.AlertDialog
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.net.http.SslError
import android.view.KeyEvent
import android.view.View
import android.webkit.JavascriptInterface
import android.webkit.SslErrorHandler
import android.webkit.WebChromeClient
import android.webkit.WebSettings
import android.webkit.WebView
import android.webkit.WebViewClient

import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper

import kotlinx.android.synthetic.main.wutsapper_activity_web.*

import mt.cydalin.baselibrary.R
import mt.cydalin.baselibrary.base.BaseActivity
import mt.cydalin.baselibrary.utils.PermissionUtil
import mt.cydalin.baselibrary.utils.UIUtils
import mt.cydalin.baselibrary.utils.klog.KLog

class WebActivity : BaseActivity() {
    /**
     * Assigned only in initView, so calling hideCustomView before initView throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var chromeClient: CustomChromeClient
    /**
     * Non-null exactly while a full-screen view from the page sits in video_fullView;
     * hasCustomView relies on this.
     */
    private var customView: View? = null
    /**
     * Kept so that onHideCustomView can tell the WebView that its full-screen view was removed.
     */
    private var customViewCallback: WebChromeClient.CustomViewCallback? = null

    /**
     * Routes the back key through the same teardown the WebView itself triggers, so both paths
     * restore the layout the same way.
     */
    private fun hideCustomView() {
        chromeClient.onHideCustomView()
    }

    private fun hasCustomView(): Boolean {
        return customView != null
    }

    /**
     * Page JavaScript calls this on a WebView background thread, so the work is posted to the UI
     * thread before it touches the activity.
     */
    @JavascriptInterface
    fun clickBatteryPermission() {
        runOnUiThread {
            PermissionUtil.ignoringBatteryOptimizations(this)
        }
    }

    @JavascriptInterface
    fun clickNotifyPermission() {
        runOnUiThread {
            val intent = Intent()
            // If no installed activity handles this settings action, startActivity throws
            // ActivityNotFoundException.
            intent.action = "android.settings.ACTION_NOTIFICATION_LISTENER_SETTINGS";
            startActivity(intent);
        }
    }

    override fun initView() {
        // A missing title extra falls back to R.string.blank, but a missing URL extra makes the
        // url!! below throw.
        val title = intent.getIntExtra("Key_title", R.string.blank)
        val url = intent.getStringExtra("Key_url")

        initToolBar(this,UIUtils.getString(title))

        KLog.d(TAG, "request url:$url")
        // Caching is turned off and the existing cache is cleared, so every launch fetches the
        // page again from the network.
        webView?.settings?.javaScriptEnabled = true
        webView?.settings?.cacheMode = WebSettings.LOAD_NO_CACHE
        webView?.clearCache(true)
        webView.settings.allowContentAccess = true
        webView.settings.allowFileAccess = true
        // Pages loaded from file URLs may not read other files or cross-origin content, even
        // though file access itself is allowed.
        webView.settings.allowFileAccessFromFileURLs = false
        webView.settings.allowUniversalAccessFromFileURLs = false
        webView.settings.mediaPlaybackRequiresUserGesture = false
        webView.settings.domStorageEnabled = true
        webView.settings.databaseEnabled = true
        webView.settings.loadWithOverviewMode = true
        webView.settings.useWideViewPort = true
        webView.settings.setSupportZoom(true)
        webView.settings.builtInZoomControls = true
        webView.settings.displayZoomControls = false
        webView.settings.saveFormData = true
        webView.settings.setLoadsImagesAutomatically(true)
        webView.settings.blockNetworkImage = false
        webView.settings.blockNetworkLoads = false
        webView.settings.javaScriptCanOpenWindowsAutomatically = true
        webView.settings.setNeedInitialFocus(false)
        webView.settings.setGeolocationEnabled(true)
        webView.getSettings().setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN)
        webView?.webViewClient = SslWebViewClient()
        chromeClient = CustomChromeClient()
        webView?.webChromeClient = chromeClient
        // Page scripts reach the @JavascriptInterface methods above through window.nativeMethod.
        webView?.addJavascriptInterface(this,"nativeMethod")

        // Handles back only on key-down and only when the page has history; in every other case it
        // returns false, so the event reaches onKeyDown.
        webView?.setOnKeyListener(object : View.OnKeyListener {
            override fun onKey(v: View, keyCode: Int, event: KeyEvent): Boolean {
                KLog.d("setOnKeyListener keyCode:"+keyCode)
                if (event.action == KeyEvent.ACTION_DOWN) {
                    if (keyCode == KeyEvent.KEYCODE_BACK) {
                        if (webView!!.canGoBack()) {
                            webView?.goBack()
                            return true
                        }
                    }
                }
                return false
            }
        })
        webView.loadUrl(url!!)
        // Reports the initial page load to Sensors Data; later navigations are not reported here.
        SensorsDataAutoTrackHelper.loadUrl2(webView, url)
    }

    override fun initData() {


    }

    override fun layoutId(): Int {
        return R.layout.wutsapper_activity_web
    }

    internal inner class CustomChromeClient: WebChromeClient() {
        /**
         * The bar shows partial progress, so 40 displays a 40% bar, and it is hidden once loading
         * reaches 100.
         */
        override fun onProgressChanged(view: WebView?, newProgress: Int) {
            super.onProgressChanged(view, newProgress)
            if (newProgress == 100){
                progressBar1.visibility=View.GONE
            }else{
                progressBar1.visibility = View.VISIBLE
                progressBar1.progress = newProgress
            }
        }

        override fun onShowCustomView(view: View, callback: CustomViewCallback) {
            KLog.d(TAG, "onShowCustomView")
            // The page is hidden before the duplicate check below.
            webView.visibility = View.INVISIBLE
            // Only one full-screen view is allowed at a time: a second request is refused at once
            // by reporting it as already hidden.
            if (customView != null) {
                callback.onCustomViewHidden()
                return
            }
            video_fullView.addView(view)
            customView = view
            customViewCallback = callback
            video_fullView.visibility = View.VISIBLE
        }

        override fun onHideCustomView() {
            KLog.d(TAG, "onHideCustomView")
            // Makes repeated hide requests harmless when nothing is shown.
            if (customView == null) return
            customView?.visibility = View.GONE
            video_fullView.removeView(customView)
            customView = null
            video_fullView.visibility = View.GONE
            // The WebView is told only after the view is detached and the field is cleared, so a
            // re-entrant show request is not refused.
            customViewCallback?.onCustomViewHidden()
            webView.visibility = View.VISIBLE
        }
    }

    private inner class SslWebViewClient : WebViewClient() {
        override fun onPageStarted(view: WebView, url: String, favicon: Bitmap?) {
            super.onPageStarted(view, url, favicon)
        }

        override fun onPageFinished(view: WebView, url: String) {
            super.onPageFinished(view, url)
        }

        /**
         * super is not called; handleSslError decides between proceed and cancel.
         */
        override fun onReceivedSslError(view: WebView, handler: SslErrorHandler, error: SslError) {
            handleSslError(this@WebActivity, handler)
        }

        fun handleSslError(context: Context, handler: SslErrorHandler) {
            // The only caller passes the activity itself, so this branch runs and the failed
            // secure load is cancelled.
            if (context is Activity) {
                handler.cancel()
            } else {
                try {

                    // Shows the base-class dialog, whose buttons proceed or cancel the load and
                    // dismiss mDialog. It also shows a second AlertDialog whose buttons only
                    // report the press to analytics. Any exception is ignored, which leaves the
                    // handler undecided.
                    showDailog(UIUtils.getString(R.string.lbNetworkSSLError),
                            UIUtils.getString(R.string.btn_continue),
                            UIUtils.getString(R.string.ok),
                            View.OnClickListener { clickedView ->
                                handler.proceed()
                                mDialog?.dismiss()
                                SensorsDataAutoTrackHelper.trackViewOnClick(clickedView)
                            },
                            View.OnClickListener { clickedView ->
                                handler.cancel()
                                mDialog?.dismiss()
                                SensorsDataAutoTrackHelper.trackViewOnClick(clickedView)
                            })
                    val builder = AlertDialog.Builder(context)
                    builder.setMessage(R.string.lbNetworkSSLError)
                    builder.setPositiveButton("continue", ContinueClickListener)
                    builder.setNegativeButton("cancel", CancelClickListener)
                    builder.create().show()

                } catch (e: Exception) {
                }

            }
        }
    }

    /**
     * The chrome client is detached before destroy so that no callbacks reach views that are being
     * torn down; the fields are cleared so the removed full-screen view is not kept.
     */
    override fun onDestroy() {
        super.onDestroy()
        this.webView?.webChromeClient = null
        this.webView?.onPause()
        this.webView?.stopLoading()
        this.webView?.destroy()
        this.webView?.removeAllViews()
        this.customView = null
        this.customViewCallback = null
    }

    /**
     * Back is always consumed. It closes a full-screen view first, else steps back in history,
     * else finishes the activity.
     */
    override fun onKeyDown(keyCode: Int, event: KeyEvent): Boolean {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            if (hasCustomView()) {
                hideCustomView()
                return true
            } else {
                if (webView.canGoBack()) {
                    webView.goBack()
                } else {
                    finish()
                }
                return true
            }
        }
        return super.onKeyDown(keyCode, event)
    }

    override fun onPause() {
        super.onPause()
        webView.onPause()
        // pauseTimers pauses JavaScript timers for all WebViews in the process, not only this one,
        // so onResume must call resumeTimers.
        webView.pauseTimers()
    }

    override fun onResume() {
        super.onResume()
        webView.onResume()
        webView.resumeTimers()
    }
}
