// Stand-in for Google Play Billing's PurchaseHistoryRecord, which is not served here: d() is its products.
package com.android.billingclient.api;

import java.util.ArrayList;

public final class PurchaseHistoryRecord {
    private final Purchase purchase;

    PurchaseHistoryRecord(Purchase purchase) {
        this.purchase = purchase;
    }

    public ArrayList<String> d() {
        return purchase.b();
    }
}
