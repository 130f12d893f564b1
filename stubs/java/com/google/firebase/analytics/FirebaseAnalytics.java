// Stand-in for Firebase Analytics (no Firebase service is reached): each event is logged under
// the tag "FirebaseAnalytics" as its name and its bundle.
package com.google.firebase.analytics;

import android.content.Context;
import android.os.Bundle;
import android.util.Log;

public class FirebaseAnalytics {
    private static final String TAG = "FirebaseAnalytics";
    private static FirebaseAnalytics sInstance;

    public static FirebaseAnalytics getInstance(Context context) {
        if (sInstance == null) {
            sInstance = new FirebaseAnalytics();
        }
        return sInstance;
    }

    public void logEvent(String name, Bundle params) {
        // Logged only; Firebase uploads the event.
        Log.i(TAG, name + " " + params);
    }
}
