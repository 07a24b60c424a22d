// Stand-in for the Google Play Billing Library (com.android.billingclient:billing), written from the calls the app makes.
package com.android.billingclient.api;

import java.util.List;

public interface PurchasesUpdatedListener {
    void onPurchasesUpdated(BillingResult billingResult, List<Purchase> purchases);
}
