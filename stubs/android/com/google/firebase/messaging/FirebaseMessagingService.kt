/*
 * Stand-in for Firebase Cloud Messaging's FirebaseMessagingService (the push service's side in the
 * app): once created, it hands this installation's registration token (FirebaseMessaging.token) to
 * onNewToken, once per token, as the service does when it issues one. No messages arrive.
 */
package com.google.firebase.messaging

import android.app.Service
import android.content.Context
import android.content.Intent
import android.os.IBinder

open class FirebaseMessagingService : Service() {

    override fun onBind(intent: Intent?): IBinder? = null

    override fun onCreate() {
        super.onCreate()
        FirebaseMessaging.getInstance().token.addOnCompleteListener { task ->
            val token = if (task.isSuccessful) task.result else null
            val prefs = getSharedPreferences("firebase_messaging", Context.MODE_PRIVATE)
            if (token != null && prefs.getString("delivered_token", null) != token) {
                prefs.edit().putString("delivered_token", token).apply()
                onNewToken(token)
            }
        }
    }

    open fun onNewToken(token: String) {
    }
}
