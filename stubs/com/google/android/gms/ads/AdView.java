// Stand-in for Google Mobile Ads' AdView, which is not served here and whose ad network is not reached: an
// empty grey bar. c(AdRequest) loads, b() tells whether the banner is collapsible.
package com.google.android.gms.ads;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.View;

import t1.AdListener;
import t1.AdRequest;

public class AdView extends View {
    private AdListener adListener;
    private AdRequest request;

    public AdView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setBackgroundColor(Color.LTGRAY);
    }

    public void c(AdRequest request) {
        this.request = request;
    }

    public boolean b() {
        return false;
    }

    public void setAdListener(AdListener adListener) {
        this.adListener = adListener;
    }
}
