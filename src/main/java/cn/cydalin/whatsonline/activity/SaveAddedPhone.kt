/*
 * Records that addPhoneNumber was added by timestamping it in SaveUtils and marking its stored
 * record, and removes that record's orderId from the pending-order string. It then reports a
 * purchase to SubscriptionReporter and acknowledges it through mBillingManager if it is not yet
 * acknowledged, waits, and calls finishAdd.
 */
package cn.cydalin.whatsonline.activity

import android.text.TextUtils
import com.android.billingclient.api.Purchase
import com.cydalin.wutsapper.billing.BillingManager
import com.cydalin.wutsapper.billing.subscription2.SubscriptionReporter
import kotlinx.coroutines.delay
import mt.cydalin.baselibrary.bean.dao.WhatsOnlineDaoManager
import mt.cydalin.baselibrary.utils.SaveUtils
import mt.cydalin.baselibrary.utils.UIUtils

suspend fun AddContactByUserActivity.saveAddedPhone(willUseOrder: String) :String {
    // Starts as the caller's pending orders and changes only when it contains the record's
    // orderId.
    var result=willUseOrder
    try {
        val time = System.currentTimeMillis()
        SaveUtils.getInstance(UIUtils.getContext())
            .putLong("phone_number_" + addPhoneNumber, time)

        val bean = WhatsOnlineDaoManager.getInstance(
            UIUtils.application
        ).findByPhoneNumber(addPhoneNumber)
        if (null != bean) {//如果数据库中已经存在了该号码先更改该号码的处理状态为处理但是未处理订单
            bean.phoneAddTime = System.currentTimeMillis()
            bean.isPhoneAddToService = true
            WhatsOnlineDaoManager.getInstance(
                UIUtils.application
            ).updatePhoneInfo(bean)

            val orderId=bean.orderId
            // Example: willUseOrder "AB" with orderId "B" becomes "A", which is also saved as the
            // pending orders.
            if (result.contains(orderId)){
                //需要之前的订单不在待使用订单中
                result=result.replace(orderId,"",false)
                SaveUtils.saveBuyWillUsedSkuOrder(result)
            }
        }


        // If the activity holds no purchase, one is rebuilt from the record, but only when both
        // its JSON and its signature are non-empty.
        if (noHandlerPurchase == null) {
            if (bean != null && !TextUtils.isEmpty(bean.originalJson) && !TextUtils.isEmpty(
                    bean.signature
                )
            ) {
                noHandlerPurchase = Purchase(bean.originalJson, bean.signature)
            }

        }
        // The purchase is reported whether or not it is acknowledged, using its first product.
        if (noHandlerPurchase != null) {
            //上传到服务器服务器上传本机的订阅到服务器
            SubscriptionReporter.getInstance()
                .postSubscription(
                    addPhoneNumber,
                    noHandlerPurchase!!.products[0],
                    noHandlerPurchase!!.originalJson,
                    noHandlerPurchase!!.signature
                )

            // For an unacknowledged purchase, the record is updated only inside the callback, and
            // only when resultCode is true.
            if (!noHandlerPurchase!!.isAcknowledged) {//检查是否处理过了该条订单
                val finalPurchase = bean

                mBillingManager.handlePurchase(noHandlerPurchase!!,object :BillingManager.PurchaseVerifiedCallback{
                    override fun handle(resultCode: Boolean, data: Purchase) {

                        if (resultCode) {
                            finalPurchase?.run {
                                isPhoneHandleSku = true
                                val oldJson = finalPurchase.originalJson
                                // Rewrites the acknowledged flag in the stored JSON so that the
                                // saved copy matches the purchase after handling.
                                finalPurchase.originalJson =
                                    oldJson.replace("\"acknowledged\":false", "\"acknowledged\":true")
                                WhatsOnlineDaoManager.getInstance(
                                    UIUtils.application
                                ).updatePhoneInfo(this)
                            }
                        }
                        // Destroys the billing manager after every callback, whatever resultCode
                        // was.
                        mBillingManager.destroy()
                    }
                })

            } else {
                //记录购买信息
                bean.isPhoneHandleSku = true
                WhatsOnlineDaoManager.getInstance(
                    UIUtils.application
                ).updatePhoneInfo(bean)
            }
        }
        // Waits two seconds before finishAdd runs.
        delay(2000L)
        finishAdd()
    } catch (e: java.lang.Exception) {
        // An exception skips the remaining steps but still calls finishAdd. The returned result
        // keeps any trimming made before the throw.
        finishAdd()
        e.printStackTrace()
    }
    return result
}
