/*
 * Shows the About screen with the app version and links to the user agreement and the privacy
 * policy, opened through openWithWeb with language-specific URLs. In debug builds, tapping the
 * company logo five times resets the stored trial time to -1, toggles the stored XOR flag and
 * shows a toast.
 */
package mt.cydalin.baselibrary.activity

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import mt.cydalin.baselibrary.R
import mt.cydalin.baselibrary.base.BaseActivity
import mt.cydalin.baselibrary.utils.SaveUtils
import mt.cydalin.baselibrary.utils.ToastUtil
import mt.cydalin.baselibrary.utils.ToolUtil
import mt.cydalin.baselibrary.utils.UIUtils

/**
 * 关于
 *
 */
class AboutActivity : BaseActivity() {

    override fun layoutId(): Int {
        return R.layout.wutsapper_activity_about
    }

    override fun initData() {}

    private var clickCount = 0

    override fun initView() {
        val title = getString(R.string.menu_about)
        initToolBar(this, title)

        val version = findViewById<TextView>(R.id.mobileVersion)
        version.text = getString(R.string.version) + UIUtils.versionName
        findViewById<ImageView>(R.id.ivCompanyLogo).setOnClickListener {
            clickCount++
            if (clickCount >= 5) {
                if(UIUtils.isDebug()){
                    clickCount = 0
                    SaveUtils.saveUserTrialTime(-1L)
                    ToastUtil.getInstance().show("modify success")
                    SaveUtils.saveIsXor(!SaveUtils.isXor())
                }
            }
        }
    }


    //用户使用协议
    fun onLincese(view: View) {
        openWithWeb(this, R.string.user_agreement_line, ToolUtil.getUserUrlByLanguage())
    }

    //隐私政策
    fun onPrivacy(view: View) {
        openWithWeb(this, R.string.privacy_agreement, ToolUtil.getPolicyUrlByLanguage())
    }


}
