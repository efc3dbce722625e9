// Part of the stand-in for Google Play Billing (see BillingClient): its ProductDetails.
package com.android.billingclient.api;

public final class ProductDetails {
    private final String productId;

    ProductDetails(String productId) {
        this.productId = productId;
    }

    public String getProductId() {
        return productId;
    }

    @Override
    public String toString() {
        return "ProductDetails(" + productId + ")";
    }
}
