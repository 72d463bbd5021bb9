package com.google.firebase.analytics;

import android.content.Context;
import android.os.Bundle;
import android.util.Log;

/**
 * Stand-in for Firebase Analytics (com.google.firebase:firebase-analytics), which Maven does not
 * serve. Only the members the app calls. Events and user properties go to logcat under the tag
 * "FA", as the real library logs them in verbose mode; nothing leaves the device.
 */
public final class FirebaseAnalytics {
    private static final String TAG = "FA";
    private static FirebaseAnalytics instance;

    private boolean collectionEnabled = true;

    private FirebaseAnalytics() {
    }

    public static synchronized FirebaseAnalytics getInstance(Context context) {
        if (instance == null) {
            instance = new FirebaseAnalytics();
        }
        return instance;
    }

    public void logEvent(String name, Bundle params) {
        if (collectionEnabled) {
            Log.v(TAG, "Logging event: name=" + name + ", params=" + params);
        }
    }

    public void setAnalyticsCollectionEnabled(boolean enabled) {
        collectionEnabled = enabled;
    }

    public void setUserProperty(String name, String value) {
        if (collectionEnabled) {
            Log.v(TAG, "Setting user property: " + name + "=" + value);
        }
    }
}
