// Stand-in for Google Play Billing's Purchase, which is not served here: b() the products, c() the purchase
// state (1: purchased), d() the purchase token, f() whether it is acknowledged.
package com.android.billingclient.api;

import java.util.ArrayList;
import java.util.Collections;

public final class Purchase {
    private final String productId;
    private final String purchaseToken;
    boolean acknowledged;

    Purchase(String productId, String purchaseToken) {
        this.productId = productId;
        this.purchaseToken = purchaseToken;
    }

    public ArrayList<String> b() {
        return new ArrayList<>(Collections.singletonList(productId));
    }

    public int c() {
        return 1;
    }

    public String d() {
        return purchaseToken;
    }

    public boolean f() {
        return acknowledged;
    }
}
