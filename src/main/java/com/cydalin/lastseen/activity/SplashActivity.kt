/*
 * Shows the launch screen and branches on the saved "licence_pass" flag. On first run it shows a
 * full-width splash image, a checkbox and an accept button under the privacy and user agreement
 * texts. Accepting with the box ticked saves the flag and opens UserUseGuideActivity. Once the
 * flag is set, later launches show the logo and centre text, wait one second and hand over to
 * MainActivity. initView also stores the first launch time once, and initData passes the saved
 * Firebase token to AddContactPresenter.initApp.
 */
package com.cydalin.lastseen.activity

import android.content.Intent
import android.graphics.Color
import android.text.Spannable
import android.text.SpannableString
import android.text.method.LinkMovementMethod
import android.text.style.ForegroundColorSpan
import android.text.style.UnderlineSpan
import android.view.View

import androidx.core.content.ContextCompat

import cn.cydalin.whatsonline.activity.contact.AddContactPresenter
import cn.cydalin.whatsonline.activity.usercenter.UserUseGuideActivity
import cn.cydalin.whatsonline.util.OnlineStatusUtil

import com.cydalin.lastseen.R

import kotlinx.android.synthetic.main.activity_splash.*
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

import mt.cydalin.baselibrary.base.BaseActivity
import mt.cydalin.baselibrary.utils.FileUtils
import mt.cydalin.baselibrary.utils.SaveUtils
import mt.cydalin.baselibrary.utils.ToolUtil
import mt.cydalin.baselibrary.utils.UIUtils
import mt.cydalin.baselibrary.utils.klog.KLog

class SplashActivity : BaseActivity() {

    override fun layoutId(): Int = R.layout.activity_splash

    override fun initView() {
        // The -1 default marks a missing value, so the current time is written only on the first
        // launch and later launches keep the original timestamp.
        if (SaveUtils.getInstance(UIUtils.getContext()).getLong("phone_end_time", -1L) < 0) {
            SaveUtils.getInstance(this)
                .putLong("phone_end_time", System.currentTimeMillis())
        }
        // Licence not yet accepted: the agreement UI stays on screen and the user must act before
        // leaving this activity.
        if (!SaveUtils.getInstance(this).getBoolean("licence_pass", false)) {
            //证书审核
            tvCenter.visibility = View.GONE
            OnlineStatusUtil.setNotifyEnabled(true)
            // The bitmap is requested at the screen width less a 32 dp margin and at the full
            // screen height.
            imgCenter.setImageBitmap(
                FileUtils.getBitmapById(
                    resources,
                    dx.cydalin.walogin.R.mipmap.online_img_lastseen_splash,
                    UIUtils.screenWidth - UIUtils.dip2Px(32),
                    UIUtils.screenHeight
                )
            )
            // Makes the checkbox row and accept button visible and fills in the two agreement
            // lines.
            showLicenseAgreement()
        } else {
            // Licence already accepted: the checkbox and button are hidden, so the click listener
            // below can only fire on the first-run path.
            OnlineStatusUtil.setNotifyEnabled(false)
            viewHome.setBackgroundColor(Color.WHITE)
            imgCenter.setImageResource(dx.cydalin.walogin.R.mipmap.ic_normal)
            ivCompanyLogo.visibility = View.VISIBLE
            tvCenter.visibility = View.VISIBLE
            ll_check.visibility = View.GONE
            btnLicense.visibility = View.GONE
            // The activity itself is the coroutine scope
            launch {
                // The one-second pause keeps the splash visible before moving on.
                delay(1000L)
                val intent = Intent(applicationContext, MainActivity::class.java)
                intent.putExtra("from", TAG)
                startActivity(intent)
                // Finishing removes the splash from the back stack, so Back from MainActivity does
                // not return here.
                finish()
            }
        }
        btnLicense.setOnClickListener {
            // 同意使用权
            try {
                // If the box is unticked, the click does nothing and shows no message.
                if (cb_accept.isChecked()) {
                    val tempSf =
                        SaveUtils.getInstance(this)
                    // Saving the flag before leaving makes the next launch take the short path
                    // straight to MainActivity.
                    tempSf.putBoolean("licence_pass", true)

                    startActivity(
                        Intent(
                            applicationContext,
                            UserUseGuideActivity::class.java
                        )
                    )
                    finish()
                }
            } catch (e: Exception) {
                // Any exception is only logged, and the user stays on this screen.
                KLog.e(TAG, "onLinceseOk: " + e.localizedMessage)
            }
        }

    }


    @Override
    override fun initData() {
        //启动时初始化一些数据
        val addContactPresenter = AddContactPresenter(null)
        addContactPresenter.initApp(SaveUtils.getFirebaseToken())

    }


    /**
     * Builds "accept prefix + privacy title" and "and prefix + user agreement title", and styles
     * only the title part of each line as a link.
     */
    private fun showLicenseAgreement() {
        ll_check.visibility = View.VISIBLE
        btnLicense.visibility = View.VISIBLE
        val l_text11 = getString(dx.cydalin.walogin.R.string.i_accept) + " "
        val l_text12 = getString(dx.cydalin.walogin.R.string.and) + " "
        val l_text1 =
            l_text11 + getString(dx.cydalin.walogin.R.string.privacy_agreement)
        val l_text2 =
            l_text12 + getString(dx.cydalin.walogin.R.string.user_agreement_line)
        val privacy_policy = SpannableString(l_text1)
        val user_policy = SpannableString(l_text2)
        try {
            // Spans start at the prefix length, so only the title is styled. For example, a
            // 9-character prefix with a 14-character title colours indices 9 to 23.
            privacy_policy.setSpan(
                ForegroundColorSpan(
                    ContextCompat.getColor(
                        applicationContext,
                        R.color.link_color
                    )
                ),
                l_text11.length, l_text1.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
            )
            privacy_policy.setSpan(
                UnderlineSpan(),
                l_text11.length, l_text1.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
            )
            user_policy.setSpan(
                ForegroundColorSpan(
                    ContextCompat.getColor(
                        applicationContext,
                        R.color.link_color
                    )
                ),
                l_text12.length, l_text2.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
            )
            user_policy.setSpan(
                UnderlineSpan(),
                l_text12.length, l_text2.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
            )
        } catch (e: java.lang.Exception) {
            // If styling fails, the plain text is still set on the views below.
            e.printStackTrace()
            KLog.e("e:$e")
        }
        tv_license1.text = privacy_policy
        // No ClickableSpan is added, so a tap on the whole TextView, handled by the listener
        // below, opens the page.
        tv_license1.movementMethod = LinkMovementMethod.getInstance()
        tv_license1.setOnClickListener {
            // Passes the title string resource and a URL that ToolUtil picks by language.
            openWithWeb(
                this@SplashActivity,
                dx.cydalin.walogin.R.string.privacy_agreement,
                ToolUtil.getPolicyUrlByLanguage()
            )
        }
        tv_license2.text = user_policy
        tv_license2.movementMethod = LinkMovementMethod.getInstance()
        tv_license2.setOnClickListener {
            openWithWeb(
                this@SplashActivity,
                dx.cydalin.walogin.R.string.user_agreement_line,
                ToolUtil.getUserUrlByLanguage()
            )
        }

    }
}
