// Stand-in for Google Play Billing's ProductDetails, which is not served here: b() is the product id.
package com.android.billingclient.api;

public final class ProductDetails {
    private final String productId;

    ProductDetails(String productId) {
        this.productId = productId;
    }

    public String b() {
        return productId;
    }

    @Override
    public String toString() {
        return "ProductDetails(" + productId + ")";
    }
}
