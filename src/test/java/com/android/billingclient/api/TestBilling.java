package com.android.billingclient.api;

/** Test-only access to the billing stand-in: makes it hold a purchase (only tests may). */
public final class TestBilling {
    private TestBilling() {
    }

    public static void hold(Purchase purchase) {
        BillingClient.heldPurchases.add(purchase);
    }

    public static void clear() {
        BillingClient.heldPurchases.clear();
    }
}
