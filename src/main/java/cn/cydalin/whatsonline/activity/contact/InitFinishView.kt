package cn.cydalin.whatsonline.activity.contact

import mt.cydalin.baselibrary.base.BaseView

/**
 * Told when a notification setting has been saved on the server, or why it was not.
 */
interface InitFinishView : BaseView {
    fun initFinish(isSuccess: Boolean)
    fun setNetError(msg: String?)
}
