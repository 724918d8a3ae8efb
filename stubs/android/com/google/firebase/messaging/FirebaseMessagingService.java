/*
 * Stand-in for Firebase Cloud Messaging's FirebaseMessagingService (the push service): a bound-less
 * service whose token and message callbacks do nothing unless a subclass handles them. Once created,
 * it hands this installation's registration token (FirebaseMessaging.getToken) to onNewToken, once
 * per token, as the service does when it issues one. No messages arrive.
 */
package com.google.firebase.messaging;

import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.IBinder;

/**
 * Firebase's service also passes incoming messages to onMessageReceived; this one has no such
 * callback, so no message can be handled.
 */
public class FirebaseMessagingService extends Service {

    @Override
    public void onCreate() {
        super.onCreate();
        FirebaseMessaging.getInstance().getToken().addOnCompleteListener(task -> {
            String token = task.isSuccessful() ? task.getResult() : null;
            SharedPreferences prefs = getSharedPreferences("firebase_messaging", Context.MODE_PRIVATE);
            if (token != null && !token.equals(prefs.getString("delivered_token", null))) {
                prefs.edit().putString("delivered_token", token).apply();
                onNewToken(token);
            }
        });
    }

    public void onNewToken(String token) {
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }
}
