/*
 * Builds a purchase report from the caller's order JSON and signature and sends it on an io thread
 * through RxJava. The Purchase parsed from that JSON supplies the order fields. Device id, SKU and
 * package fill the rest, and RequestSigner turns the JSON into the request body. A static map of
 * keys blocks a second send of the same device, phone and order while a request is pending or
 * after it has settled. On success, or on error status 10107, the phone's database entry is marked
 * as uploaded.
 */
package com.cydalin.wutsapper.billing.subscription2;

import android.text.TextUtils;

import com.android.billingclient.api.Purchase;
import com.appsflyer.AppsFlyerLib;

import io.reactivex.schedulers.Schedulers;

import java.util.HashMap;

import mt.cydalin.baselibrary.bean.dao.PhoneInfoBean;
import mt.cydalin.baselibrary.bean.dao.WhatsOnlineDaoManager;
import mt.cydalin.baselibrary.network.BaseException;
import mt.cydalin.baselibrary.network_report.ReportApi;
import mt.cydalin.baselibrary.network_report.ReportConfig;
import mt.cydalin.baselibrary.network_report.RequestSigner;
import mt.cydalin.baselibrary.network_report.DeviceIdHelper;
import mt.cydalin.baselibrary.utils.RequestCallBack;
import mt.cydalin.baselibrary.utils.UIUtils;
import mt.cydalin.baselibrary.utils.klog.KLog;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Sends each purchase to the report server at most once per process, keyed on device id, phone
 * number and purchase.getOrderId(), and records the upload on the phone's stored entry.
 */
public class SubscriptionReporter {
    /**
     * Created on the first getInstance() call under a lock on the class.
     */
    private static SubscriptionReporter instance;
    /**
     * Keys are did + "#" + phoneNumber + purchase.getOrderId(). A key stays after success or status 10107,
     * so that purchase is not sent again while the process lives. Any other failure removes it so
     * a later call can retry. The map is static and shared by every caller.
     */
    private static HashMap<String, String> submittedOrders = new HashMap<>();


    public static SubscriptionReporter getInstance() {
        if (instance == null) {
            synchronized (SubscriptionReporter.class) {
                if (instance == null) {
                    instance = new SubscriptionReporter();
                }
            }
        }
        return instance;
    }

    /**
     * 上传购买信息
     */
    public void postSubscription(String phoneNumber, String sku, String orderJson, String signature) throws JSONException {
        // Same as the callback variant but with no callback, so the caller never hears the
        // outcome.
        postSubscriptionWithCallback(phoneNumber,sku, orderJson, signature, null);
    }

    /**
     * Returns silently when no base URL is configured. Bad order JSON throws JSONException from
     * the Purchase constructor before the key is stored. The key goes in before the request, so a
     * second call for the same order while the first is in flight gets onError("", -1) at once.
     * Both handlers run on an io thread.
     */
    public void postSubscriptionWithCallback(String phoneNumber, String sku, String orderJson, String signature, RequestCallBack<Boolean> callBack) throws JSONException {
        if(TextUtils.isEmpty(ReportConfig.getBaseUrl())){
            return;
        }

        HashMap<String, String> headers = new HashMap<>(0);
        JSONObject param = new JSONObject();
        JSONObject purchase_data = new JSONObject();

        // The device id is both the uid field and the first part of the dedupe key.
        final String did = DeviceIdHelper.getDeviceId(UIUtils.getContext());

        param.put("uid", did);
        param.put("sku", sku);
        param.put("platform", 1);
        param.put("bundle_id", UIUtils.getPackageName());
        param.put("appsflyer_id", AppsFlyerLib.getInstance().getAppsFlyerUID(UIUtils.getContext()));

        //purchase_data
        Purchase purchase = new Purchase(orderJson, signature);
        purchase_data.put("orderId", purchase.getOrderId());
        // Only the first entry of purchase.getProducts() is sent; an empty list throws here, before any
        // request is made.
        purchase_data.put("productId", purchase.getProducts().get(0));
        purchase_data.put("packageName", UIUtils.getPackageName());
        purchase_data.put("purchaseTime", purchase.getPurchaseTime());
        purchase_data.put("purchaseToken", purchase.getPurchaseToken());
        param.put("purchase_data", purchase_data);

        KLog.d("OrderManager", "postSubscription param==" + param.toString());

        // Key example: device "d1", phone "+100" and order "GPA.1" give "d1#+100GPA.1". The phone
        // and order are joined with no separator between them.
        if (submittedOrders.containsKey(did + "#" + phoneNumber + purchase.getOrderId())) {
            //正在提交订单中了,抛弃这个回调
            if (callBack != null) {
                callBack.onError("", -1);
            }
            return;
        }
        submittedOrders.put(did + "#" + phoneNumber + purchase.getOrderId(), "");

        // The headers map is sent empty. Subscribing and observing both use io, so neither handler
        // below runs on the main thread.
        ReportApi.ReportApiFactory.create().purchaseSubscription(headers, RequestSigner.getInstance()
                .toRequestBody(param.toString()))
                .subscribeOn(Schedulers.io()).observeOn(Schedulers.io())
                .subscribe(responseBean -> {
                            KLog.e("OrderManager", "postSubscription CODE===" + responseBean.code);

                            // Any response that reaches this handler marks the entry as uploaded,
                            // whatever its code, which is only logged. A phone with no stored
                            // entry is skipped.
                            PhoneInfoBean phoneInfoBean = WhatsOnlineDaoManager.getInstance(UIUtils.application).findByPhoneNumber(phoneNumber);
                            if (phoneInfoBean != null) {
                                phoneInfoBean.isPhoneUploadPurchase = true;
                                WhatsOnlineDaoManager.getInstance(UIUtils.application).updatePhoneInfo(phoneInfoBean);
                            }

                            if (callBack != null) {
                                callBack.success(true);
                            }
                        },
                        throwable -> {
                            KLog.e("OrderManager", "postSubscription throwable===" + throwable.toString());

                            // The callback hears of the error before the key is cleared. A retry
                            // made synchronously from inside onError therefore still finds the key
                            // and is refused.
                            if (callBack != null) {
                                callBack.onError("", -1);
                            }

                            if (throwable instanceof BaseException) {
                                final int status = ((BaseException) throwable).getStatus();
                                // Status 10107 is handled like success: the entry is marked as
                                // uploaded and the key stays, so this order is not sent again in
                                // this process.
                                if (status == 10107) {
                                    PhoneInfoBean phoneInfoBean = WhatsOnlineDaoManager.getInstance(UIUtils.application).findByPhoneNumber(phoneNumber);
                                    if (phoneInfoBean != null) {
                                        phoneInfoBean.isPhoneUploadPurchase = true;
                                        WhatsOnlineDaoManager.getInstance(UIUtils.application).updatePhoneInfo(phoneInfoBean);
                                    }

                                } else {
                                    //除去异常可以提交订单
                                    submittedOrders.remove(did + "#" + phoneNumber + purchase.getOrderId());
                                }
                            } else {
                                //除去异常可以提交订单
                                submittedOrders.remove(did + "#" + phoneNumber + purchase.getOrderId());
                            }
                        }
                );
    }
}
