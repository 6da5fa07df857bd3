// Stands in for com.google.firebase.messaging.FirebaseMessagingService (firebase-messaging, see
// FirebaseMessaging.java): a Service whose callbacks the app's RcFcmService overrides. Only the
// members the app calls.
package com.google.firebase.messaging;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

public abstract class FirebaseMessagingService extends Service {
    public void onMessageReceived(RemoteMessage remoteMessage) {
    }

    public void onNewToken(String token) {
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }
}
