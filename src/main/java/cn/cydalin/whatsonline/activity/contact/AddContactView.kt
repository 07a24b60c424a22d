package cn.cydalin.whatsonline.activity.contact

import cn.cydalin.whatsonline.data.OnlineContactBean
import mt.cydalin.baselibrary.base.BaseView

/**
 * Result of adding a number with a paid order: code 60101 = order unknown or used, 60103 = order
 * expired, -1 = network or other error.
 */
interface AddContactView : BaseView {
    fun addPhoneSuccess(bean: OnlineContactBean)
    fun addPhoneError(msg: String?, code: Int)
}
