// Stand-in for the ads consent SDK's ConsentInformation, which is not served here. isRequestLocationInEeaOrUnknown
// tells whether the user's location is in the EEA or unknown; this stand-in never learns a location, so it answers
// true.
package com.google.ads.consent;

import android.content.Context;

public final class ConsentInformation {
    private ConsentInformation() {
    }

    public static ConsentInformation getInstance(Context context) {
        return new ConsentInformation();
    }

    public boolean isRequestLocationInEeaOrUnknown() {
        return true;
    }
}
