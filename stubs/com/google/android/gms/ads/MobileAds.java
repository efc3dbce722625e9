// Stand-in for Google Mobile Ads' MobileAds, which is not served here: a(…) initializes at once and reports
// it complete; no ad network is reached.
package com.google.android.gms.ads;

import android.content.Context;

import z1.InitializationStatus;
import z1.OnInitializationCompleteListener;

public final class MobileAds {
    private MobileAds() {
    }

    public static void a(Context context, OnInitializationCompleteListener listener) {
        listener.onInitializationComplete(new InitializationStatus());
    }
}
