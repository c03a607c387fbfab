// Stand-in for Firebase Analytics (not served by any registry): events are written to the log.
package com.google.firebase.analytics;

import android.content.Context;
import android.os.Bundle;
import android.util.Log;

public final class FirebaseAnalytics {
    private static final String TAG = "FirebaseAnalytics";
    private static final FirebaseAnalytics INSTANCE = new FirebaseAnalytics();

    private FirebaseAnalytics() {
    }

    public static FirebaseAnalytics getInstance(Context context) {
        return INSTANCE;
    }

    /** Logs the event name and its parameters; never throws. */
    @SuppressWarnings("deprecation")
    public void logEvent(String name, Bundle params) {
        try {
            // Any event name is logged as it is, while the real SDK checks event names and drops
            // invalid ones.
            StringBuilder text = new StringBuilder("event ").append(name);
            if (params != null) {
                for (String key : params.keySet()) {
                    text.append(' ').append(key).append('=').append(params.get(key));
                }
            }
            Log.d(TAG, text.toString());
        } catch (Throwable ignored) {
        }
    }
}
