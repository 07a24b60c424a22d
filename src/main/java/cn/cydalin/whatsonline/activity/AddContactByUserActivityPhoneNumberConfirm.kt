/*
 * Once the user confirms a phone number to track, this decides which purchase pays for it. It
 * tries the sources in a fixed order and stops at the first that applies. An edit goes straight to
 * the modify presenter, and a number already added only closes the loading dialog. For a new
 * number the order is: a fresh unacknowledged Play purchase, a still-valid unused local order, an
 * id from the saved unused-ids list, the number's own deleted order, a multi-person purchase, and
 * last a new purchase flow. Each branch records its source in modifyForm, and UI callbacks are
 * switched to Main.
 */
package cn.cydalin.whatsonline.activity

import android.text.TextUtils
import cn.cydalin.whatsonline.fragment.OnlineStatusFragment
import com.android.billingclient.api.Purchase
import com.android.billingclient.api.ProductDetails
import com.cydalin.wutsapper.billing.BillConstant
import java.util.Calendar
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import mt.cydalin.baselibrary.bean.dao.PhoneInfoBean
import mt.cydalin.baselibrary.bean.dao.WhatsOnlineDaoManager
import mt.cydalin.baselibrary.utils.AppFlyerEventHelper
import mt.cydalin.baselibrary.utils.SaveUtils
import mt.cydalin.baselibrary.utils.UIUtils
import mt.cydalin.baselibrary.utils.klog.KLog

/**
 * The number and name stored come from addPhoneNumber and addConstantName, while fullPhone is used
 * only for the duplicate check.
 */
suspend fun AddContactByUserActivity.phoneNumberConfirm(fullPhone: String) {
    // A number already in the saved list is ignored for a new add, but an edit skips this check.
    if (SaveUtils.getHadAddPhoneNumbers().contains(fullPhone) && !fromEdit) {
        withContext(Dispatchers.Main) {
            dismissLoadingDialog()
        }
        return
    }
    if (fromEdit) {
        modifyContactsPresenter.modifyContact(
            idTag.toString(),
            addPhoneNumber,
            true,
            addConstantName,
            true
        )

    } else {
        var shouldContinue = true
        val purchase = noUsedPurchase
        // PurchaseState 1 is Play Billing's PURCHASED state, and only a purchase in that state
        // that is not yet acknowledged is spent here.
        if (purchase != null && purchase.purchaseState == 1 && !purchase.isAcknowledged) {
            modifyForm =1
            mBillingManager.consumePurchase(purchase.purchaseToken)
            val bean =  WhatsOnlineDaoManager.getInstance(UIUtils.application)
                    .findByBuyOrderId(purchase.orderId)
            // If this order already has a row, the row is reset to not-uploaded and moved to the
            // new number and name, and the method ends without building another row.
            if(bean != null) {
                bean.isPhoneUploadPurchase = false
                bean.isPhoneHandleSku = false
                bean.isDeleteFromService = false
                bean.isPurchaseInvalid=false
                bean.checkNoOrderCount = 0
                bean.phoneNumber=addPhoneNumber
                bean.phoneUserName=addConstantName
                WhatsOnlineDaoManager.getInstance(UIUtils.application)
                        .updatePhoneInfo(bean)
                withContext(Dispatchers.Main) {
                    onPurchasePhoneSaved(bean)
                }
                noUsedPurchase=null
                return
            }
            noHandlerPurchase=purchase
            KLog.d("Billing","handleMessage: goNextTest--noUsedPurchase add")
            // mSkuDetailsList is looked up by the first product id, and the attribution event is
            // skipped when no details are cached.
            val skuDetails: ProductDetails? = mSkuDetailsList.get(purchase.products[0])
            skuDetails?.let {
                AppFlyerEventHelper.addBuySuccessActionToFlyer(context, it)
            }
            var phoneInfo = WhatsOnlineDaoManager.getInstance(UIUtils.application)
                    .findByPhoneNumber(addPhoneNumber)
            // An existing row for the same number is overwritten with this purchase, and otherwise
            // a new row is inserted below.
            val isAdd = phoneInfo == null
            if (phoneInfo == null) {
                phoneInfo = PhoneInfoBean()
            }
            phoneInfo.phoneNumber = addPhoneNumber
            phoneInfo.phoneUserName = addConstantName
            phoneInfo.signature = purchase.signature
            phoneInfo.originalJson = purchase.originalJson
            phoneInfo.buySku = purchase.products[0]
            phoneInfo.orderId = purchase.orderId
            phoneInfo.buyTime = purchase.purchaseTime
            phoneInfo.isPhoneUploadPurchase = false
            phoneInfo.isPhoneHandleSku = false
            phoneInfo.isDeleteFromService = false
            phoneInfo.isPurchaseInvalid=false
            val calendar: Calendar = Calendar.getInstance()
            calendar.setTimeInMillis(purchase.purchaseTime)
            // The end time is the purchase time plus 7 days for product ids containing the weekly
            // tag, and plus one calendar month for the rest. For example, a purchase on 31 January
            // ends on the last day of February.
            if(purchase.purchaseTime>0) {
                if (purchase.products[0].contains(BillConstant.TAG_WEEKLY)) {
                    calendar.add(Calendar.DATE, 7)
                }else{
                    calendar.add(Calendar.MONTH, 1)
                }
            }else{
                if (purchase.products[0].contains(BillConstant.TAG_WEEKLY)) {
                    phoneInfo.endTime = System.currentTimeMillis() + 7*24*60*60*1000
                }else{
                    phoneInfo.endTime = System.currentTimeMillis() + 30*24*60*60*1000L
                }
            }
            phoneInfo.endTime = calendar.timeInMillis
            // A purchase time of 0 leaves endTime as 0, whose string "0" fails the 13-digit test,
            // so the end becomes now plus 7 or 30 days.
            val timeStr: String = phoneInfo.endTime.toString()
            // Fall back to a period from now when the end time is not a plausible millisecond timestamp
            if (!timeStr.startsWith("16") && !timeStr.startsWith("17") && !timeStr.startsWith("18") || timeStr.length != 13) {
                if (purchase.products[0].contains(BillConstant.TAG_WEEKLY)) {
                    phoneInfo.endTime = System.currentTimeMillis() + 7*24*60*60*1000
                }else{
                    phoneInfo.endTime = System.currentTimeMillis() + 30*24*60*60*1000L
                }
            }
            phoneInfo.checkNoOrderCount=0
            if (isAdd) {
                WhatsOnlineDaoManager.getInstance(UIUtils.application)
                        .addPhoneInfo(phoneInfo)
            } else {
                WhatsOnlineDaoManager.getInstance(UIUtils.application)
                        .updatePhoneInfo(phoneInfo)
            }
            withContext(Dispatchers.Main) {
                onPurchasePhoneSaved(phoneInfo)
            }
            noUsedPurchase=null
            return
        }
        // The second source is an unused local order that is still valid and not past its end
        // time. It is moved to this number and sent to the server by order id, and shouldContinue
        // then blocks the later sources.
        val bean = WhatsOnlineDaoManager.getInstance(UIUtils.application)
                .findUnuseSku()
        if (bean != null && !bean.isPurchaseInvalid && bean.endTime > System.currentTimeMillis()) {
            // The Purchase is rebuilt from the stored JSON and signature so that its acknowledged
            // flag can be read.
            val oldPurchase = Purchase(bean.originalJson, bean.signature)
            if (!oldPurchase.isAcknowledged) {
                modifyForm = 2
                KLog.d("use local unused order to add.")
                bean.phoneNumber = addPhoneNumber
                bean.phoneUserName = addConstantName
                bean.checkNoOrderCount = 0
                bean.isDeleteFromService = false
                WhatsOnlineDaoManager.getInstance(UIUtils.application)
                        .updatePhoneInfo(bean)
                noHandlerPurchase = oldPurchase
                requestToAddPhone(bean.orderId)
                shouldContinue = false
            }
        }
        if (shouldContinue) {
            val unUseIds = SaveUtils.getUnUsedOrderIds()
            if (!TextUtils.isEmpty(unUseIds)) {
                KLog.d("unUseIds=$unUseIds")
                // An entry of 10 characters or fewer is skipped, but bean1 keeps the last accepted
                // id, so such an entry checks the previous id again. An accepted entry must split
                // on "#" into exactly two parts, so "a.b.c#x" gives realId "a.b.c".
                var bean1: String? = ""
                val ids = unUseIds.split(",")
                for (id in ids) {
                    if (!TextUtils.isEmpty(id) && id != "," && id.length > 10) {
                        bean1 = id
                    }
                    if (!TextUtils.isEmpty(bean1)) {
                        val idString = bean1!!.split("#")
                        if (idString.size == 2) {
                            val realId = idString[0]
                            if (!TextUtils.isEmpty(realId)) {
                                val bean2 = WhatsOnlineDaoManager.getInstance(UIUtils.application)
                                        .findByBuyOrderId(realId)
                                if(bean2!=null)
                                    KLog.d("db phone:" + bean2.phoneNumber)
                                // && binds tighter than ||, so an order unknown to the database is
                                // always used. A known order is used only when it was deleted from
                                // the server and belongs to this same number.
                                if (bean2 == null || bean2.isDeleteFromService && (bean2.phoneNumber == addPhoneNumber)) {
                                    modifyForm = 3
                                    shouldContinue = false
                                    // An id with three or more dot-separated parts is cut to its
                                    // first two, so "A.1234.5678" is sent as "A.1234", while a
                                    // shorter id is sent whole.
                                    var ms = realId.split(".")
                                    if (ms.size > 2) {
                                        requestToAddPhone(ms[0] + "." + ms[1])
                                    } else {
                                        requestToAddPhone(realId)
                                    }
                                    return
                                }
                            }
                        }
                    }
                }
            }
            if (shouldContinue) {
                val phoneInfo = WhatsOnlineDaoManager.getInstance(UIUtils.application)
                        .findByPhoneNumber(addPhoneNumber)
                // The fourth source is this number's own earlier order. It is reused only if it is
                // still valid, was deleted from the server and has a non-empty order id.
                if (phoneInfo != null && !phoneInfo.isPurchaseInvalid && phoneInfo.isDeleteFromService) {
                    val id = phoneInfo.orderId
                    KLog.d("old order id = $id")
                    if (!TextUtils.isEmpty(id)) {
                        modifyForm=4
                        var ms = id.split(".")
                        if (ms.size > 2) {
                            requestToAddPhone("${ms[0]}.${ms[1]}")
                        } else {
                            requestToAddPhone(id)
                        }
                        return
                    }
                }
                KLog.d("morePersonPurchase:" + (morePersonPurchase != null )+ "  isMorePersonPurchaseInvalid:" + OnlineStatusFragment.isMorePersonPurchaseInvalid)
                // The fifth source is the shared multi-person purchase unless the fragment flag
                // marks it invalid, and with neither source available a new purchase is started.
                if (morePersonPurchase != null && !OnlineStatusFragment.isMorePersonPurchaseInvalid) {
                    modifyForm=5
                    requestToAddPhone(
                            morePersonPurchase!!.orderId
                    )
                }else{
                    startToBuyAndAdd()
                }
            }
        }
    }
}
