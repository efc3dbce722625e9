// Stand-in for Google Mobile Ads' AdView, which is not served here and whose ad network is not reached: an
// empty grey bar.
package com.google.android.gms.ads;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.View;

public class AdView extends View {

    public AdView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setBackgroundColor(Color.LTGRAY);
    }

    // No ad network is reached: nothing loads.
    public void loadAd(AdRequest request) {
    }

    public boolean isCollapsible() {
        return false;
    }

    // Nothing loads, so the listener is never called.
    public void setAdListener(AdListener adListener) {
    }
}
