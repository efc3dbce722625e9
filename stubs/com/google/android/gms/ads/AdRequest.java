// Stand-in for Google Mobile Ads' AdRequest, which is not served here.
package com.google.android.gms.ads;

public final class AdRequest {
}
