// Stands in for com.google.firebase.crashlytics.FirebaseCrashlytics (firebase-crashlytics): the real
// one needs a FirebaseApp with its components registered from the library manifests, which this
// build does not merge, so getInstance() throws under Robolectric. Crash reporting is not rebuilt:
// this one writes to logcat. Only the members the app calls.
package com.google.firebase.crashlytics;

import android.util.Log;

public class FirebaseCrashlytics {
    private static final String TAG = "Crashlytics";
    private static final FirebaseCrashlytics INSTANCE = new FirebaseCrashlytics();
    private boolean collectionEnabled = true;

    public static FirebaseCrashlytics getInstance() {
        return INSTANCE;
    }

    public boolean isCrashlyticsCollectionEnabled() {
        return collectionEnabled;
    }

    public void setCrashlyticsCollectionEnabled(boolean enabled) {
        // The setting lasts only for this process here, while Crashlytics keeps it across app
        // launches.
        collectionEnabled = enabled;
    }

    public void setCustomKey(String key, String value) {
        Log.d(TAG, key + "=" + value);
    }

    public void log(String message) {
        Log.d(TAG, message);
    }

    public void recordException(Throwable throwable) {
        if (collectionEnabled) Log.w(TAG, "recordException", throwable);
    }

    public void setUserId(String userId) {
        Log.d(TAG, "userId=" + userId);
    }
}
