package cn.cydalin.whatsonline.activity.contact

import cn.cydalin.whatsonline.data.OnlineContactBean
import mt.cydalin.baselibrary.base.BaseView

interface ModifyContactView : BaseView {
    fun modifySuccess(bean: OnlineContactBean)
    fun modifyError(msg: String?)
}
