/*
 * Looks up the stored record for addPhoneNumber, blanks its orderId and saves it, then runs
 * phoneNumberConfirm on the main thread.
 */
package cn.cydalin.whatsonline.activity

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import mt.cydalin.baselibrary.bean.dao.WhatsOnlineDaoManager
import mt.cydalin.baselibrary.utils.UIUtils

suspend fun AddContactByUserActivity.clearOrderIdAndConfirm() {
    val bean = WhatsOnlineDaoManager.getInstance(
        UIUtils.application
    ).findByPhoneNumber(addPhoneNumber)
    bean?.run {
        orderId = ""
        WhatsOnlineDaoManager.getInstance(
            UIUtils.application
        ).updatePhoneInfo(this)
    }
    // Confirmation runs on Dispatchers.Main even when no record was found.
    withContext(Dispatchers.Main) {
        phoneNumberConfirm(addPhoneNumber)
    }
}
