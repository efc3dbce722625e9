// Stand-in for Google Play Billing's BillingClient, which is not served here. It plays the store in this
// process: no purchase is ever paid unless a test's own call to payNextFlow() says so. Callbacks come at once,
// on the caller's thread. The release build's names: builder b() enables pending purchases and a() builds,
// c() ends the connection, d() tells whether it is ready.
package com.android.billingclient.api;

import android.app.Activity;
import android.content.Context;

import e1.AcknowledgePurchaseParams;
import e1.AcknowledgePurchaseResponseListener;
import e1.BillingClientStateListener;
import e1.ConsumeParams;
import e1.ConsumeResponseListener;
import e1.ProductDetailsResponseListener;
import e1.PurchaseHistoryResponseListener;
import e1.PurchasesUpdatedListener;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public final class BillingClient {
    private static final List<Purchase> purchases = new ArrayList<>();
    private static boolean nextFlowPaid;

    private final PurchasesUpdatedListener listener;
    private boolean ready;

    private BillingClient(PurchasesUpdatedListener listener) {
        this.listener = listener;
    }

    /** For tests only: the next billing flow ends in a payment instead of the user cancelling. */
    public static void payNextFlow() {
        nextFlowPaid = true;
    }

    public static Builder newBuilder(Context context) {
        return new Builder();
    }

    public static final class Builder {
        private PurchasesUpdatedListener listener;

        public Builder b() {
            return this;
        }

        public Builder setListener(PurchasesUpdatedListener listener) {
            this.listener = listener;
            return this;
        }

        public BillingClient a() {
            return new BillingClient(listener);
        }
    }

    private static BillingResult ok() {
        return new BillingResult(0, "");
    }

    public void startConnection(BillingClientStateListener stateListener) {
        ready = true;
        stateListener.onBillingSetupFinished(ok());
    }

    public void c() {
        ready = false;
    }

    public boolean d() {
        return ready;
    }

    public void queryProductDetailsAsync(QueryProductDetailsParams params, ProductDetailsResponseListener detailsListener) {
        List<ProductDetails> details = new ArrayList<>();
        for (QueryProductDetailsParams.Product product : params.products) {
            details.add(new ProductDetails(product.productId));
        }
        detailsListener.onProductDetailsResponse(ok(), details);
    }

    public void queryPurchaseHistoryAsync(String productType, PurchaseHistoryResponseListener historyListener) {
        List<PurchaseHistoryRecord> records = new ArrayList<>();
        for (Purchase purchase : purchases) {
            records.add(new PurchaseHistoryRecord(purchase));
        }
        historyListener.onPurchaseHistoryResponse(ok(), records);
    }

    public BillingResult launchBillingFlow(Activity activity, BillingFlowParams params) {
        if (!nextFlowPaid) {
            listener.onPurchasesUpdated(new BillingResult(1, "User canceled"), null);
            return ok();
        }
        nextFlowPaid = false;
        String productId = params.productDetailsParams.get(0).productDetails.b();
        Purchase purchase = new Purchase(productId, "token-" + (purchases.size() + 1));
        purchases.add(purchase);
        listener.onPurchasesUpdated(ok(), Collections.singletonList(purchase));
        return ok();
    }

    public void acknowledgePurchase(AcknowledgePurchaseParams params, AcknowledgePurchaseResponseListener ackListener) {
        for (Purchase purchase : purchases) {
            if (purchase.d().equals(params.getPurchaseToken())) {
                purchase.acknowledged = true;
                ackListener.onAcknowledgePurchaseResponse(ok());
                return;
            }
        }
        ackListener.onAcknowledgePurchaseResponse(new BillingResult(8, "Item not owned"));
    }

    public void consumeAsync(ConsumeParams params, ConsumeResponseListener consumeListener) {
        consumeListener.onConsumeResponse(ok(), params.getPurchaseToken());
    }
}
