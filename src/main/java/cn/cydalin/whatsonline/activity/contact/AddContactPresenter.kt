package cn.cydalin.whatsonline.activity.contact

import cn.cydalin.whatsonline.data.OnlineContactBean
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import mt.cydalin.baselibrary.base.BasePresenter
import mt.cydalin.baselibrary.network.BaseException
import mt.cydalin.baselibrary.network.NetErrorCode
import mt.cydalin.baselibrary.network_report.DeviceIdHelper
import mt.cydalin.baselibrary.network_report.ReportApi
import mt.cydalin.baselibrary.network_report.RequestSigner
import mt.cydalin.baselibrary.utils.UIUtils
import mt.cydalin.baselibrary.utils.klog.KLog
import org.json.JSONObject

/**
 * Registers this install with the server, uploads its push token and adds tracked numbers.
 */
class AddContactPresenter(val view: AddContactView?) : BasePresenter(view) {

    /** Start-up registration; the server answers with the notification type it holds. */
    fun initApp(token: String) {
        ContactApi.create().initApp(ContactApi.body("token" to token))
            .compose(getScheduler())
            .subscribeOn(Schedulers.io())
            .subscribe({ KLog.d("initApp", "code=${it.code}") }, { KLog.e("initApp", it.toString()) })
    }

    /** Uploads the push token to the report API. */
    fun addContact(token: String) {
        val json = JSONObject()
        json.put("uid", DeviceIdHelper.getDeviceId(UIUtils.getContext()))
        json.put("token", token)
        ReportApi.ReportApiFactory.create().uploadContactToken(RequestSigner.getInstance().toRequestBody(json.toString()))
            .compose(getSchedulerNext())
            .subscribeOn(Schedulers.io())
            .subscribe({ KLog.d("contactToken", "code=${it.code}") }, { KLog.e("contactToken", it.toString()) })
    }

    /** Tracks a number for this device, paid by the order. */
    fun addPhone(number: String, name: String, orderId: String) {
        ContactApi.create().addContact(ContactApi.body("number" to number, "name" to name, "order_id" to orderId))
            .compose(getScheduler())
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({
                val bean: OnlineContactBean? = it.data
                if (it.code == NetErrorCode.SUCCESS.value && bean != null) {
                    view?.addPhoneSuccess(bean)
                } else {
                    view?.addPhoneError(it.msg, it.code ?: -1)
                }
            }, {
                view?.addPhoneError(if (it is BaseException) it.msg else it.localizedMessage, -1)
            })
    }
}
