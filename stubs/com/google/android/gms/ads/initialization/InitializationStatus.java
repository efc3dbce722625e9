// Stand-in for Google Mobile Ads' InitializationStatus, which is not served here.
package com.google.android.gms.ads.initialization;

public final class InitializationStatus {
}
