/*
 * Stand-in for Firebase Instance ID's FirebaseInstanceId: getToken() is the installation's push
 * token, the one the FirebaseMessaging stand-in hands out.
 */
package com.google.firebase.iid;

import com.google.firebase.messaging.FirebaseMessaging;

public class FirebaseInstanceId {

    private static final FirebaseInstanceId instance = new FirebaseInstanceId();

    public static FirebaseInstanceId getInstance() {
        return instance;
    }

    /**
     * This is never null here, while the real getToken() gives null until a token exists.
     */
    public String getToken() {
        return FirebaseMessaging.getInstance().getToken().getResult();
    }
}
