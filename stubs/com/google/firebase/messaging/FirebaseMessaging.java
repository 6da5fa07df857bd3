// Stands in for com.google.firebase.messaging.FirebaseMessaging (firebase-messaging): the real one
// needs a FirebaseApp with its components registered from the library manifests, which this build
// does not merge, so getInstance() throws under Robolectric. There is no push service here: the
// token request fails as it does on a device without Play services. Only the members the app calls.
package com.google.firebase.messaging;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

import java.io.IOException;

public class FirebaseMessaging {
    private static final FirebaseMessaging INSTANCE = new FirebaseMessaging();
    /**
     * Starts false here, while FirebaseMessaging has auto-init on unless the app's manifest turns
     * it off.
     */
    private boolean autoInitEnabled;

    public static FirebaseMessaging getInstance() {
        return INSTANCE;
    }

    public boolean isAutoInitEnabled() {
        return autoInitEnabled;
    }

    public void setAutoInitEnabled(boolean enabled) {
        autoInitEnabled = enabled;
    }

    public Task<String> getToken() {
        return Tasks.forException(new IOException("SERVICE_NOT_AVAILABLE"));
    }
}
