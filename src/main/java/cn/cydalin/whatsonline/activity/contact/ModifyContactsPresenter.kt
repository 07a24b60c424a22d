package cn.cydalin.whatsonline.activity.contact

import cn.cydalin.whatsonline.activity.RequestDayEnum
import cn.cydalin.whatsonline.data.OnlineContactBean
import cn.cydalin.whatsonline.data.OnlineContactListBean
import cn.cydalin.whatsonline.data.RespOnlineTimeBean
import java.util.TimeZone
import mt.cydalin.baselibrary.base.BasePresenter
import mt.cydalin.baselibrary.network.RetrofitFactory
import mt.cydalin.baselibrary.utils.RequestCallBack

/**
 * Lists, changes and deletes this device's tracked numbers and reads a number's online logs.
 */
class ModifyContactsPresenter(val view: ModifyContactView?) : BasePresenter(view) {

    fun getContactList(callBack: RequestCallBack<OnlineContactListBean?>) {
        RetrofitFactory.instance.parseResponseBean(ContactApi.create().getContacts(), callBack, getScheduler())
    }

    /** Changes the number and/or the name of the tracked number id. */
    fun modifyContact(id: String, number: String, changeNumber: Boolean, name: String, changeName: Boolean) {
        val fields = arrayListOf<Pair<String, Any>>("id" to id)
        if (changeNumber) fields.add("number" to number)
        if (changeName) fields.add("name" to name)
        RetrofitFactory.instance.parseResponseBean(
            ContactApi.create().modifyContact(ContactApi.body(*fields.toTypedArray())),
            object : RequestCallBack<OnlineContactBean?> {
                override fun success(data: OnlineContactBean?) {
                    if (data != null) view?.modifySuccess(data) else view?.modifyError(null)
                }

                override fun onError(message: String?, code: Int) {
                    view?.modifyError(message)
                }
            }, getScheduler()
        )
    }

    /** Switches the online/offline notifications of one tracked number. */
    fun setContactNotify(id: String, open: Boolean, callBack: RequestCallBack<OnlineContactBean?>) {
        RetrofitFactory.instance.parseResponseBean(
            ContactApi.create().modifyContact(ContactApi.body("id" to id, "notify" to open)), callBack, getScheduler()
        )
    }

    fun deleteContact(id: String, callBack: RequestCallBack<Any?>) {
        RetrofitFactory.instance.parseResponseBean(
            ContactApi.create().deleteContact(ContactApi.body("id" to id)), callBack, getScheduler()
        )
    }

    /** Online sessions of the day range, newest first; dateMs picks the day for OtherDay. */
    fun getOnlineLogs(number: String, day: RequestDayEnum, dateMs: Long, callBack: RequestCallBack<RespOnlineTimeBean?>) {
        RetrofitFactory.instance.parseResponseBean(
            ContactApi.create().getOnlineLogs(number, day.day, dateMs, TimeZone.getDefault().id), callBack, getScheduler()
        )
    }
}
