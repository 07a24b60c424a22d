package cn.cydalin.whatsonline.activity

import android.app.Activity
import android.content.Intent
import android.view.View

import cn.cydalin.whatsonline.R

import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper

import dx.cydalin.walogin.KeyImageChooseScanActivity
import dx.cydalin.walogin.MainToIosChannel
import dx.cydalin.walogin.PhoneActivity
import dx.cydalin.walogin.UploadManager

import mt.cydalin.baselibrary.utils.SaveUtils
import mt.cydalin.baselibrary.utils.UIUtils
import mt.cydalin.baselibrary.utils.klog.KLog

/**
 * Marks the add as successful, then either closes or offers to fetch a verification code when the
 * number is not stored yet.
 */
class FinishAddRunnable(private val activity: AddContactByUserActivity) : Runnable {
    override fun run() {
        // Set before any branch, so the caller sees RESULT_OK whether the user cancels, continues
        // or no backup is found.
        activity.setResult(Activity.RESULT_OK)
        if(UploadManager.hasPhoneInDb(activity.addPhoneNumber)) {
            activity.finish()
        } else {
            val message = activity.getString(R.string.login_remind)
            val message2 = UIUtils.getString(R.string.cancel)
            val message3 = UIUtils.getString(R.string.get_phone_code)

            // The first listener is the cancel button and only closes the screen; the second
            // starts the code flow.
            activity.showDailog(
                message, message2, message3,
                View.OnClickListener {
                    activity.mDialog?.dismiss()
                    activity.finish()
                    SensorsDataAutoTrackHelper.trackViewOnClick(it)
                },
                View.OnClickListener {
                    activity.mDialog?.dismiss()

                    MainToIosChannel().onGetStart(activity, object :
                        MainToIosChannel.SuccessFindCallback {
                        override fun success() {
                            val wutsFilePath = SaveUtils.getWutsFilePath()
                            KLog.d("-----------------------" + wutsFilePath)
                            // The next screen depends on the backup file's format
                            if (wutsFilePath.contains("crypt15")) {
                                activity.startActivity(
                                    Intent(
                                        activity.context,
                                        KeyImageChooseScanActivity::class.java
                                    )
                                )
                            } else {
                                activity.startActivity(
                                    Intent(
                                        activity.context,
                                        PhoneActivity::class.java
                                    )
                                )
                            }
                            // This screen closes after the next one starts, so back navigation
                            // skips it.
                            activity.finish()
                        }

                        override fun noBackup() {
                            activity.finish()
                        }
                    })
                    SensorsDataAutoTrackHelper.trackViewOnClick(it)
                }
            )
        }
    }
}
