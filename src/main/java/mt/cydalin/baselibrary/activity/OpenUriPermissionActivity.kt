/*
 * Guides the user through granting a URI permission. It shows step text and images chosen by the
 * stored trans-business flag, and its button hands the request to UriPermissionRequester. When
 * handleActivityResult accepts the result, the activity sets RESULT_OK and finishes, so the caller
 * learns the grant succeeded. A FAQ link in the text opens a FaqPopup near its inline image, and
 * onPause dismisses it.
 */
package mt.cydalin.baselibrary.activity

import android.app.Activity
import android.content.Intent
import android.graphics.Color
import android.text.method.LinkMovementMethod
import android.widget.Button
import android.widget.ImageView
import android.widget.TextView
import androidx.core.text.HtmlCompat
import mt.cydalin.baselibrary.R
import mt.cydalin.baselibrary.base.BaseActivity
import mt.cydalin.baselibrary.base.ILaunchActivityResultCallback
import mt.cydalin.baselibrary.utils.SaveUtils
import mt.cydalin.baselibrary.utils.UIUtils
import mt.cydalin.baselibrary.utils.sparrow.AppAnalytics
import mt.cydalin.baselibrary.utils.sparrow.SparrowAnalytics
import mt.cydalin.baselibrary.widget.FaqPopup

/**
 * 开启Uri授权引导页
 *
 */
class OpenUriPermissionActivity : BaseActivity() {

    private lateinit var openUriPermissionChannel: UriPermissionRequester

    private var transBusiness: Boolean = false;
    private var tipPopup: FaqPopup? = null
    private var requestType: String = ""
    override fun layoutId(): Int {
        return R.layout.wutsapper_activity_open_uri_permission
    }

    private fun requestPermission2(activity: BaseActivity, type: String) {
        openUriPermissionChannel.requestUriPermission(activity, type,
            object : ILaunchActivityResultCallback {
                override fun onResult(resultCode: Int, intent: Intent?) {
                    // Passes the requester's own request-code constant rather than one taken from
                    // the callback. When this returns false, the activity stays open so the user
                    // can tap again.
                    if (openUriPermissionChannel.handleActivityResult(UriPermissionRequester.REQUEST_CODE_OPEN_URI_PERMISSION, resultCode, intent, activity)) {
                        setResult(Activity.RESULT_OK)
                        finish()
                    }
                }
            },
            transBusiness
        )
    }

    override fun initData() {
        SparrowAnalytics.getInstance().collectExperience(AppAnalytics.Home_Page, AppAnalytics.Authorized_Guide_Page)
    }

    override fun initView() {
        // A missing extra becomes an empty string. Only "app_old_uri" switches the title to the
        // second description.
        requestType = intent.getStringExtra("reqType") ?: ""
        transBusiness = SaveUtils.isTransBusiness()
        val toolbarTitle = UIUtils.getStringByType(R.string.wutsapper_uri_permission_title, transBusiness)
        initToolBar(this, toolbarTitle)
        findViewById<TextView>(R.id.tvWAAuthorizeTitle).text =
            if (requestType == "app_old_uri") UIUtils.getStringByType(R.string.wutsapper_uri_permission_des_dialog2, transBusiness)
            else UIUtils.getStringByType(R.string.wutsapper_uri_permission_des_dialog, transBusiness)
        // Must be created before the button listener runs, because requestPermission2 reads this
        // lateinit field.
        openUriPermissionChannel = UriPermissionRequester()

        findViewById<TextView>(R.id.tvWAAuthorizeStep1).text =
            HtmlCompat.fromHtml(UIUtils.getStringByType(R.string.wutsapper_uri_permission_step1, transBusiness), 2)

        findViewById<TextView>(R.id.tvWAAuthorizeStep2).text =
            HtmlCompat.fromHtml(UIUtils.getStringByType(R.string.wutsapper_uri_permission_step2, transBusiness), 2)

        findViewById<Button>(R.id.btnWAAuthorize).setOnClickListener {
            requestPermission2(this, requestType)
        }

        findViewById<ImageView>(R.id.ivOpenUriPermission1).setImageResource(
            if (transBusiness) R.mipmap.wutsapper_img_uri_permission_wb_step1
            else R.mipmap.wutsapper_img_uri_permissionstep1
        )

        findViewById<ImageView>(R.id.ivOpenUriPermission2).setImageResource(
            if (transBusiness) R.mipmap.wutsapper_img_uri_permission_wb_step2
            else R.mipmap.wutsapper_img_uri_permissionstep2
        )

        findViewById<TextView>(R.id.tvAuthFaq).run {
            highlightColor = Color.WHITE
            val imageSpan = UIUtils.getFAQImageDrawableSpan()
            text = UIUtils.getFaqTxtSpan(R.string.open_uri_faq_title, imageSpan) {
                sendEvent("Click_FAQ_Android_11", "")
                // Screen coordinates of the FAQ text. Only the y value is used, as the popup's
                // vertical anchor.
                var xy = IntArray(2)
                findViewById<TextView>(R.id.tvAuthFaq).getLocationOnScreen(xy)
                // Built on the first tap and reused, so onPause always has a single instance to
                // dismiss.
                if (tipPopup == null) {
                    tipPopup = FaqPopup(
                        this@OpenUriPermissionActivity.context, "", getString(R.string.open_uri_faq_detail)
                    )
                }
                // If the inline image reports an offset of zero or more, the popup is placed 15dp
                // left of it, using the text's screen y and the span width. A null span or a
                // negative offset falls back to a plain drop-down under the tapped view.
                if (imageSpan != null && imageSpan.offsetX >= 0) {
                    tipPopup?.showAtLocation(
                        it,
                        imageSpan.offsetX - UIUtils.dip2Px(15),
                        UIUtils.dip2Px(16),
                        xy[1],
                        imageSpan.spanWidth
                    )
                } else {
                    tipPopup?.showAsDropDown(it)
                }
            }
            // Without LinkMovementMethod the clickable span would not receive taps.
            movementMethod = LinkMovementMethod.getInstance()
        }
    }

    override fun onPause() {
        // Dismissed before the activity leaves the foreground so the popup is not left attached to
        // its window.
        tipPopup?.dismiss()
        super.onPause()
    }

}
