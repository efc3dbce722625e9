// Part of the stand-in for Google Play Billing (see BillingClient): its product details listener.
package com.android.billingclient.api;

import java.util.List;

public interface ProductDetailsResponseListener {
    void onProductDetailsResponse(BillingResult billingResult, List<ProductDetails> detailsList);
}
