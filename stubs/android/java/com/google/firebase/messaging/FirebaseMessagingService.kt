// Stand-in for Firebase Cloud Messaging's service base class (com.google.firebase:firebase-messaging), whose real
// SDK contacts Google's servers; this machine has none. A plain Android service that messages are handed to.
package com.google.firebase.messaging

import android.app.Service
import android.content.Intent
import android.os.IBinder

abstract class FirebaseMessagingService : Service() {
    /** Called for each message delivered to the app. */
    open fun onMessageReceived(remoteMessage: RemoteMessage) {}

    override fun onBind(intent: Intent?): IBinder? = null
}
