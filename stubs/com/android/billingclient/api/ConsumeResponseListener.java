// Stand-in for the Google Play Billing Library (com.android.billingclient:billing), written from the calls the app makes.
package com.android.billingclient.api;

public interface ConsumeResponseListener {
    void onConsumeResponse(BillingResult billingResult, String purchaseToken);
}
