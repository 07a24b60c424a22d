package cn.cydalin.whatsonline.activity.contact

import cn.cydalin.whatsonline.activity.usercenter.NotificationOpenTypeEnum
import mt.cydalin.baselibrary.base.BasePresenter
import mt.cydalin.baselibrary.network.RetrofitFactory
import mt.cydalin.baselibrary.utils.RequestCallBack
import mt.cydalin.baselibrary.utils.SaveUtils

/**
 * Sends the kind of online/offline notifications this device wants (NotificationOpenTypeEnum value)
 * to the server.
 */
class NotificationPresenter(val view: InitFinishView?) : BasePresenter(view) {

    fun openNotificationByCode(code: Int) {
        send(code, null)
    }

    fun updateNotificationType(type: NotificationOpenTypeEnum) {
        send(type.value, object : RequestCallBack<Any?> {
            override fun success(data: Any?) {
                SaveUtils.saveUserNotifyType(type.value)
                view?.initFinish(true)
            }

            override fun onError(message: String?, code: Int) {
                view?.setNetError(message)
            }
        })
    }

    private fun send(code: Int, callBack: RequestCallBack<Any?>?) {
        RetrofitFactory.instance.parseResponseBean(
            ContactApi.create().updateNotificationType(ContactApi.body("type" to code)),
            callBack, getScheduler()
        )
    }
}
