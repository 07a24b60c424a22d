/*
 * Hosts UseGuideFragment in viewContent and passes on the isFromSetting extra. The extra defaults
 * to false; when it is true, the toolbar also gets the tutorial title.
 */
package cn.cydalin.whatsonline.activity.usercenter

import cn.cydalin.whatsonline.R
import cn.cydalin.whatsonline.fragment.UseGuideFragment

import mt.cydalin.baselibrary.base.BaseActivity
import mt.cydalin.baselibrary.utils.UIUtils

class UserUseGuideActivity : BaseActivity() {

    override fun layoutId(): Int {
        return R.layout.activity_online_user_use_guide
    }

    override fun initView() {
    }

    override fun initData() {
        val isFromSetting = intent.getBooleanExtra("isFromSetting",false)
        if (isFromSetting){
            initToolBar(this, getString(R.string.online_tutorial))
        }

        val beginTransaction = supportFragmentManager.beginTransaction()
        // replace drops any fragment already in viewContent; the fragment's tag is the localized
        // tutorial title.
        beginTransaction.replace(R.id.viewContent, UseGuideFragment.newInstance(isFromSetting),(UIUtils.getString(R.string.online_tutorial)))
        beginTransaction.commit()
    }
}
