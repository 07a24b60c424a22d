// Stand-in for the Google Play Billing Library (com.android.billingclient:billing), written from the calls the app makes.
package com.android.billingclient.api;

public final class QueryPurchasesParams {
    String productType;

    public static Builder newBuilder() { return new Builder(); }

    public static final class Builder {
        private final QueryPurchasesParams params = new QueryPurchasesParams();

        public Builder setProductType(String productType) { params.productType = productType; return this; }

        public QueryPurchasesParams build() { return params; }
    }
}
