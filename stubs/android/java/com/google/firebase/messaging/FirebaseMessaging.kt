// Stand-in for Firebase Cloud Messaging (com.google.firebase:firebase-messaging), whose real SDK contacts Google's
// servers when it starts; this machine has none. It keeps the app's topic subscriptions on the device.
package com.google.firebase.messaging

import com.google.android.gms.tasks.Task

class FirebaseMessaging private constructor() {
    /**
     * The real class has no such set.
     */
    val topics = mutableSetOf<String>()

    fun subscribeToTopic(topic: String): Task<Void?> {
        topics += topic
        return Task(null)
    }

    companion object {
        private val instance = FirebaseMessaging()

        @JvmStatic
        fun getInstance(): FirebaseMessaging = instance
    }
}
