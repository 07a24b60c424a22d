/*
 * Starts the buy flow when no existing order can pay for the contact, setting modifyForm to 6 and
 * choosing which product rows to show from the product ids in OnlineStatusUtil.
 */
package cn.cydalin.whatsonline.activity

import android.text.TextUtils
import cn.cydalin.whatsonline.R
import cn.cydalin.whatsonline.util.OnlineStatusUtil
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import mt.cydalin.baselibrary.config.AppKeyAndIdConfig
import mt.cydalin.baselibrary.utils.ToastUtil

suspend fun AddContactByUserActivity.startToBuyAndAdd() {
    modifyForm=6
    var currentNeedBuyId: String
    currentNeedBuyId=OnlineStatusUtil.getSecondaryProductId()
    withContext(Dispatchers.Main) {
        // With a secondary id, that id is registered with its price, and the weekly and monthly
        // ids plus any primary id are shown. With only a primary id, that one row is shown. With
        // neither, the loading dialog closes and an out-of-limit toast appears.
        if (!TextUtils.isEmpty(currentNeedBuyId)) {
            // Play billing public key
            AppKeyAndIdConfig.getInstance().setServer(currentNeedBuyId, OnlineStatusUtil.getSkuPrice(currentNeedBuyId), "YOUR_BILLING_PUBLIC_KEY")
            val skuList: ArrayList<String> = arrayListOf(AppKeyAndIdConfig.getInstance().skU_CURRENT_WEEKLY, AppKeyAndIdConfig.getInstance().skU_CURRENT_MONTHLY)
            if (!TextUtils.isEmpty(OnlineStatusUtil.getPrimaryProductId())) {
                skuList.add(OnlineStatusUtil.getPrimaryProductId())
            }
            addSkuRows(skuList)
        } else {
            if (!TextUtils.isEmpty(OnlineStatusUtil.getPrimaryProductId())) {
                addSkuRows(arrayListOf(OnlineStatusUtil.getPrimaryProductId()))
            }else{
                dismissLoadingDialog()
                ToastUtil.getInstance().show(getString(R.string.whatsapp_add_contact_error_out_limit))
            }
        }
    }
}
