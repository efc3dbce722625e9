// Stand-in for Google Mobile Ads' AdListener, which is not served here. i() keeps the release build's name:
// its caller only calls super, which shows no meaning.
package com.google.android.gms.ads;

public abstract class AdListener {
    public void i() {
    }
}
