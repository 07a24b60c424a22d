/*
 * Shows the settings hub, where rows open the feedback, about, notification and tutorial screens
 * and a language row opens a LanguageDialog. The tag saved under user_choose_language drives two
 * things: the label set in initData, and the change made in applyLanguageChange. A tag of "-1"
 * means no explicit choice. applyLanguageChange applies the locale, posts a RestartAppEvent and
 * closes the screen. Slide-in and slide-out animations are set in onCreate and finish, only on API
 * levels above O.
 */
package cn.cydalin.whatsonline.activity.usercenter

import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.view.Menu
import android.widget.LinearLayout
import android.widget.TextView

import androidx.appcompat.widget.Toolbar

import cn.cydalin.whatsonline.R
import cn.cydalin.whatsonline.view.LanguageDialog

import mt.cydalin.baselibrary.base.BaseActivity
import mt.cydalin.baselibrary.bean.RestartAppEvent
import mt.cydalin.baselibrary.config.AppKeyAndIdConfig
import mt.cydalin.baselibrary.dialog.BaseGravityDialog
import mt.cydalin.baselibrary.utils.LanguageUtil
import mt.cydalin.baselibrary.utils.RxBus
import mt.cydalin.baselibrary.utils.SaveUtils
import mt.cydalin.baselibrary.utils.UIUtils

class UserCenterActivity : BaseActivity() {

    override fun initData() {
        // A stored tag other than "-1" is turned into a Locale, and its display name fills the
        // label; with "-1" the layout's own text stays.
        val userChooseLanguage = SaveUtils.getInstance(this).getString(
            "user_choose_language",
            "-1"
        )
        if (userChooseLanguage != "-1"){
            val tvLanguage = findViewById<TextView>(R.id.tvLanguage)
            val locByLanguage = LanguageUtil.getLocaleByLanguage(userChooseLanguage)
            tvLanguage.text = locByLanguage.displayName
        }
    }

    override fun initView() {
        initToolBar(this,getString(R.string.online_setting))
        // Feedback and about are opened by implicit intents whose action is the package name plus
        // a suffix, so they resolve only if some component declares that action.
        findViewById<LinearLayout>(R.id.tvFeedBack).setOnClickListener{
            startActivity(Intent(UIUtils.getPackageName()+".action.FEEDBACK"))
        }
        findViewById<LinearLayout>(R.id.tvAbout).setOnClickListener{
            startActivity(Intent(UIUtils.getPackageName()+".action.ABOUT"))
        }
        findViewById<LinearLayout>(R.id.tvNotificationSetting).setOnClickListener{
            startActivity(Intent(this@UserCenterActivity,UserNotificationSettingActivity::class.java))
        }
        findViewById<LinearLayout>(R.id.tvTutorial).setOnClickListener{
            val intent = Intent(this@UserCenterActivity,UserUseGuideActivity::class.java)
            // The flag makes UserUseGuideActivity show its titled toolbar and is passed on to its
            // fragment.
            intent.putExtra("isFromSetting",true)
            startActivity(intent)
        }
        findViewById<LinearLayout>(R.id.viewLanguageChoose).setOnClickListener {
            // The dialog is refreshed before each showing, and a tap while it is already open does
            // nothing. The lateinit field is assigned below, before any tap can run this listener.
            if (!languageDialog.isShowing){
                languageDialog.refreshView()
                languageDialog.show()
            }
        }
        languageDialog = LanguageDialog(context,object:BaseGravityDialog.OneResultListener<String>(){
            override fun onConfirm(result: String?) {
                // A null result is ignored; otherwise the language is applied first and the label
                // is updated after.
                result?.let {
                    applyLanguageChange(it)
                    val tvLanguage = findViewById<TextView>(R.id.tvLanguage)
                    val locByLanguage = LanguageUtil.getLocaleByLanguage(it)
                    tvLanguage.text = locByLanguage.displayName
                }
            }
        })

        mToolbar?.let {
            // Removing the navigation icon drops the back arrow, so the close item added in
            // onCreateOptionsMenu is what ends the screen.
            it.navigationIcon = null
        }
    }

    private lateinit var languageDialog : LanguageDialog

    override fun layoutId(): Int {
        return R.layout.user_activity_user_center
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // VERSION_CODES.O is API 26, so the slide-in runs from API 27 upward; on 26 and below the
        // default transition is used.
        if (Build.VERSION.SDK_INT > Build.VERSION_CODES.O){
            overridePendingTransition(R.anim.online_usercenter_right_in,R.anim.online_usercenter_not_move)
        }
    }

    override fun onCreateOptionsMenu(menu: Menu?): Boolean {
        // The menu is inflated straight onto the toolbar view. Only the close item is handled and
        // returns true; any other item returns false.
        findViewById<Toolbar>(R.id.toolbar).inflateMenu(R.menu.wutsapper_menu_close)
        findViewById<Toolbar>(R.id.toolbar).setOnMenuItemClickListener {
            if (R.id.action_close == it.itemId){
                finish()
                if (Build.VERSION.SDK_INT > Build.VERSION_CODES.O){
                    overridePendingTransition(0, R.anim.online_usercenter_right_out)
                }
                true
            } else false
        }
        return super.onCreateOptionsMenu(menu)
    }

    override fun finish() {
        // Overriding finish gives each call to finish the slide-out, under the same API check.
        super.finish()
        if (Build.VERSION.SDK_INT > Build.VERSION_CODES.O){
            overridePendingTransition(0, R.anim.online_usercenter_right_out)
        }
    }

    /**
     * 更新应用语言并重启应用
     */
    private fun applyLanguageChange(choosedLanguageTag:String) {
        // The saved tag is compared first, so picking the current language skips saving and
        // re-applying, but the restart below still happens.
        val language = SaveUtils.getInstance(context).getString("user_choose_language","-1")
        if (language != choosedLanguageTag){
            // 保存用户选择的语言
            SaveUtils.getInstance(this).putString("user_choose_language",choosedLanguageTag)
            // "-1" resets to the default language; any other tag is applied through
            // changeAppLanguage and then setLanguage.
            if ("-1" == choosedLanguageTag) {
                LanguageUtil.setLanguageDefault(this)
            }else {
                LanguageUtil.changeAppLanguage(this, choosedLanguageTag)
                LanguageUtil.setLanguage(this)
            }
        }

        try {
            // The event carries the home screen name from AppKeyAndIdConfig. If posting or
            // finishing throws, the catch posts the same event again.
            RxBus.getInstance().post(RestartAppEvent(true,AppKeyAndIdConfig.getInstance().apP_HOME_NAME))
            finish()
            if (Build.VERSION.SDK_INT > Build.VERSION_CODES.O){
                overridePendingTransition(0, R.anim.online_usercenter_right_out)
            }
        }catch (e:Exception){
            RxBus.getInstance().post(RestartAppEvent(true,AppKeyAndIdConfig.getInstance().apP_HOME_NAME))
        }
    }
}
