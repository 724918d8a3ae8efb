/*
 * Registers a Firebase messaging service without overriding any callback.
 */
package com.ralvidor.connect.firebase;

import com.google.firebase.messaging.FirebaseMessagingService;

public class PushMessagingService extends FirebaseMessagingService {

}
