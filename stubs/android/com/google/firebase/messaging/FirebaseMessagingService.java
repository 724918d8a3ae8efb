/*
 * Stand-in for Firebase Cloud Messaging's FirebaseMessagingService (the push service): a bound-less
 * service whose token and message callbacks do nothing unless a subclass handles them.
 */
package com.google.firebase.messaging;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

public class FirebaseMessagingService extends Service {

    public void onNewToken(String token) {
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }
}
