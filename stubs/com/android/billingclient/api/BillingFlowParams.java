// Stand-in for the Google Play Billing Library (com.android.billingclient:billing), written from the calls the app makes.
package com.android.billingclient.api;

import java.util.ArrayList;
import java.util.List;

public final class BillingFlowParams {
    final List<ProductDetailsParams> productDetailsParamsList = new ArrayList<>();

    public static Builder newBuilder() { return new Builder(); }

    public static final class Builder {
        private final BillingFlowParams params = new BillingFlowParams();

        /**
         * Appends instead of replacing, and build() checks nothing, while the library refuses an
         * empty list.
         */
        public Builder setProductDetailsParamsList(List<ProductDetailsParams> list) { params.productDetailsParamsList.addAll(list); return this; }

        public BillingFlowParams build() { return params; }
    }

    public static final class ProductDetailsParams {
        ProductDetails productDetails;
        String offerToken;

        public static Builder newBuilder() { return new Builder(); }

        public static final class Builder {
            private final ProductDetailsParams params = new ProductDetailsParams();

            public Builder setProductDetails(ProductDetails productDetails) { params.productDetails = productDetails; return this; }

            public Builder setOfferToken(String offerToken) { params.offerToken = offerToken; return this; }

            public ProductDetailsParams build() { return params; }
        }
    }
}
