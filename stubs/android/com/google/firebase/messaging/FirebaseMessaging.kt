/*
 * Stand-in for Firebase Cloud Messaging's FirebaseMessaging (the push service): only getInstance()
 * and the registration token. The token is made once per installation, as the service does, and
 * handed over through a Task completed on the main thread.
 */
package com.google.firebase.messaging

import com.google.android.gms.tasks.Task
import java.util.UUID

class FirebaseMessaging private constructor() {

    /**
     * A new token is made each time the process starts, while the real token survives restarts.
     */
    private val installationToken: String by lazy { UUID.randomUUID().toString().replace("-", "") }

    val token: Task<String>
        get() = Task.completed(installationToken)

    companion object {
        private val instance = FirebaseMessaging()

        @JvmStatic
        fun getInstance(): FirebaseMessaging = instance
    }
}
