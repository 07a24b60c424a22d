/*
 * Takes the record returned by findUnuseSku, marks it as an invalid purchase and deletes it, then
 * confirms addPhoneNumber on the main thread.
 */
package cn.cydalin.whatsonline.activity

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import mt.cydalin.baselibrary.bean.dao.WhatsOnlineDaoManager
import mt.cydalin.baselibrary.utils.UIUtils

suspend fun AddContactByUserActivity.invalidateUnusedSku() {
    val bean = WhatsOnlineDaoManager.getInstance(
        UIUtils.application
    ).findUnuseSku()
        if (bean!=null){
            // The flag is set before deletion, so deletePhoneInfo receives the record already
            // marked invalid.
            bean.isPurchaseInvalid = true
            WhatsOnlineDaoManager.getInstance(
                UIUtils.application
            ).deletePhoneInfo(bean)
        }

        // Runs even when no unused record exists.
        withContext(Dispatchers.Main) {
            phoneNumberConfirm(addPhoneNumber)
        }

}
