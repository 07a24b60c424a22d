/*
 * Shows a rate-this-app dialog no more than once every 24 hours, as long as the "had_show_rate"
 * flag is false. A positive answer sends the user to the app's store page. The timestamp is saved
 * before the dialog opens, so a dismissed dialog also waits a full day before it can return.
 */
package cn.cydalin.whatsonline.fragment

import android.app.Activity
import android.content.Intent
import android.net.Uri
import mt.cydalin.baselibrary.utils.FileUtils
import mt.cydalin.baselibrary.utils.RequestCallBack
import mt.cydalin.baselibrary.utils.SaveUtils
import mt.cydalin.baselibrary.utils.UIUtils
import mt.cydalin.baselibrary.utils.klog.KLog
import mt.cydalin.baselibrary.widget.DialogManager

object SuggestDialogHelper {
    fun showSuggestDialog(activity: Activity) {
        // 显示提示评分弹窗
        val bRateApp = SaveUtils.getInstance(UIUtils.getContext()).getBoolean("had_show_rate",false)
        val toast_time = SaveUtils.getInstance(UIUtils.getContext()).getLong("show_rate_time",0)
        // 24 * 60 * 60 * 1000 is 86,400,000 ms, one day. The stored time defaults to 0, so on the
        // first call the difference is the whole epoch time and the check passes.
        if (System.currentTimeMillis() - toast_time > 24 * 60 * 60 * 1000 && !bRateApp) {
            SaveUtils.getInstance(UIUtils.getContext()).putLong("show_rate_time",System.currentTimeMillis())

            DialogManager.getInstance().showRateDialog(activity, object : RequestCallBack<Boolean> {
                override fun success(data: Boolean?) {
                    // 用户确认后跳转到应用市场评分：已安装 GP 则打开 GP 详情页
                    if (data == null || !data) return

                    // This checks only whether the Play Store package is installed; whether an
                    // intent can handle the link is checked separately below.
                    if (FileUtils.checkAppInstalled(activity, "com.android.vending")) {
                        val intent = Intent(Intent.ACTION_VIEW)
                        intent.data = Uri.parse("market://details?id=${UIUtils.getPackageName()}")

                        // A null result means no activity handles the market scheme, so the same
                        // intent is retried with the https store link. If neither resolves,
                        // nothing is opened.
                        if (intent.resolveActivity(activity.packageManager) != null) {
                            activity.startActivity(intent)
                        } else {
                            intent.data =
                                Uri.parse("https://play.google.com/store/apps/details?id=${UIUtils.getPackageName()}")
                            if (intent.resolveActivity(activity.packageManager) != null) {
                                activity.startActivity(intent)
                            }
                        }

                    } else {
                        // This branch runs when the Play Store is absent. A false result is only
                        // logged.
                        if (!UIUtils.launchAppDetail(activity, UIUtils.getPackageName()))
                            KLog.d("can not open market!")
                    }
                }

                // Failures from the dialog are ignored.
                override fun onError(errorMsg: String?, code: Int) {

                }

            })
        }
    }
}
