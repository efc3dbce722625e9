// Stand-in for Firebase Analytics: the library needs a Firebase project and Google's servers, which are not
// reached here. logEvent writes each event to the log.
package com.google.firebase.analytics;

import android.content.Context;
import android.os.Bundle;
import android.util.Log;

public final class FirebaseAnalytics {
    private FirebaseAnalytics() {
    }

    public static FirebaseAnalytics getInstance(Context context) {
        return new FirebaseAnalytics();
    }

    public void logEvent(String event, Bundle params) {
        Log.i("FirebaseAnalytics", event + (params == null ? "" : " " + params));
    }
}
