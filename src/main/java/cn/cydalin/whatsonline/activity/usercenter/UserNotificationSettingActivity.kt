/*
 * Edits the stored notification mode with two image toggles, online and offline, whose selected
 * states together encode the four NotificationOpenTypeEnum modes. A tap flips its toggle at once,
 * shows a loader and asks NotificationPresenter to save the mode built from both toggles. The
 * presenter reports back through initFinish or setNetError. Both callbacks close the loader and
 * redraw the toggles from SaveUtils.getUserNotifyType, so the screen ends up showing the stored
 * mode rather than simply the tapped state.
 */
package cn.cydalin.whatsonline.activity.usercenter

import android.widget.ImageView

import cn.cydalin.whatsonline.R
import cn.cydalin.whatsonline.activity.contact.InitFinishView
import cn.cydalin.whatsonline.activity.contact.NotificationPresenter

import mt.cydalin.baselibrary.base.BaseActivity
import mt.cydalin.baselibrary.utils.SaveUtils
import mt.cydalin.baselibrary.utils.ToastUtil
import mt.cydalin.baselibrary.utils.UIUtils

class UserNotificationSettingActivity : BaseActivity() , InitFinishView {

    /**
     * 是否更新switch
     */
    private var updating = false

    override fun layoutId(): Int {
        return R.layout.activity_online_user_notification_setting
    }

    override fun initData() {
        initToolBar(this,getString(R.string.online_notification_setting))
        // The presenter receives this activity as its InitFinishView, which is the target of the
        // initFinish and setNetError callbacks.
        notifyChangePresenter = NotificationPresenter(this)
    }

    /**
     * 更新switch显示状态
     */
    private fun refreshSwitches() {
        val userNotifyType = SaveUtils.getUserNotifyType()
        updating = true
        // The stored value maps as follows: 4 clears both toggles, 2 selects only online, 3
        // selects only offline, and any other value, 1 included, selects both.
        if (userNotifyType == NotificationOpenTypeEnum.OpenNone.value){
            findViewById<ImageView>(R.id.switchOnline).isSelected = false
            findViewById<ImageView>(R.id.switchOffline).isSelected = false
        }else if (userNotifyType == NotificationOpenTypeEnum.OpenOnline.value){
            findViewById<ImageView>(R.id.switchOnline).isSelected = true
            findViewById<ImageView>(R.id.switchOffline).isSelected = false
        }else if (userNotifyType == NotificationOpenTypeEnum.OpenOffline.value){
            findViewById<ImageView>(R.id.switchOnline).isSelected = false
            findViewById<ImageView>(R.id.switchOffline).isSelected = true
        }else {
            findViewById<ImageView>(R.id.switchOnline).isSelected = true
            findViewById<ImageView>(R.id.switchOffline).isSelected = true
        }
        updating = false
    }

    override fun initView() {
        initToolBar(this,"")

        findViewById<ImageView>(R.id.switchOffline).setOnClickListener {
            if (updating){
                return@setOnClickListener
            }
            // The toggle is flipped first and then read, so the new offline state plus the current
            // online state pick the mode. For example, with online on, turning offline on gives
            // OpenAll, value 1.
            findViewById<ImageView>(R.id.switchOffline).isSelected = !findViewById<ImageView>(R.id.switchOffline).isSelected
            val switchOffline = findViewById<ImageView>(R.id.switchOffline).isSelected
            showLoadingDialog()
            if (switchOffline){
                if (findViewById<ImageView>(R.id.switchOnline).isSelected){
                    notifyChangePresenter.updateNotificationType(NotificationOpenTypeEnum.OpenAll)
                }else{
                    notifyChangePresenter.updateNotificationType(NotificationOpenTypeEnum.OpenOffline)
                }
            }else{
                if (findViewById<ImageView>(R.id.switchOnline).isSelected){
                    notifyChangePresenter.updateNotificationType(NotificationOpenTypeEnum.OpenOnline)
                }else{
                    notifyChangePresenter.updateNotificationType(NotificationOpenTypeEnum.OpenNone)
                }
            }

            // Cancel_Offline is sent only when offline was just turned off; turning it on sends no
            // event.
            if (!switchOffline){
                sendEvent("Cancel_Offline","")
            }

        }
        findViewById<ImageView>(R.id.switchOnline).setOnClickListener {
            if (updating){
                return@setOnClickListener
            }
            findViewById<ImageView>(R.id.switchOnline).isSelected = !findViewById<ImageView>(R.id.switchOnline).isSelected
            val switchOnline = findViewById<ImageView>(R.id.switchOnline).isSelected
            showLoadingDialog()
            // The same table applies from the online side: turning online off while offline stays
            // on gives OpenOffline, value 3, and both off gives OpenNone, value 4.
            if (switchOnline){
                if (findViewById<ImageView>(R.id.switchOffline).isSelected){
                    notifyChangePresenter.updateNotificationType(NotificationOpenTypeEnum.OpenAll)
                }else{
                    notifyChangePresenter.updateNotificationType(NotificationOpenTypeEnum.OpenOnline)
                }
            }else{
                if (findViewById<ImageView>(R.id.switchOffline).isSelected){
                    notifyChangePresenter.updateNotificationType(NotificationOpenTypeEnum.OpenOffline)
                }else{
                    notifyChangePresenter.updateNotificationType(NotificationOpenTypeEnum.OpenNone)
                }
            }

            if (!switchOnline){
                sendEvent("Cancel_Online","")
            }
        }

        // Draws the stored mode once both listeners are in place.
        refreshSwitches()
    }

    private lateinit var notifyChangePresenter: NotificationPresenter
    override fun initFinish(success: Boolean) {
        // Closes the loader shown by the tap and redraws the toggles from storage before showing
        // the modify_success toast.
        dismissLoadingDialog()
        refreshSwitches()
        ToastUtil.getInstance().show(getString(R.string.modify_success))
    }



    /**
     * On a network error the switches are reloaded from storage, so the flipped switch is reset.
     */
    override fun setNetError(errorMsg: String?) {
        dismissLoadingDialog()
        refreshSwitches()
        ToastUtil.getInstance().show(UIUtils.getString(R.string.wutsapper_net_err))
    }
}
