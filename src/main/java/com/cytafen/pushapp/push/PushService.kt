/*
 * Receives Firebase push messages and turns each one that has a notification part into a system
 * notification that opens MainActivity. The data payload's "target", "subTarget" and "link" values
 * become intent extras. The "target" value also bumps a per-target counter in Preferences. The
 * channel is created on Android O and later before posting. Every notification uses the same ID,
 * so a new push replaces the one shown before.
 */
package com.cytafen.pushapp.push

import android.app.Notification
import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.media.RingtoneManager
import android.os.Build
import androidx.core.app.NotificationCompat
import com.google.firebase.messaging.FirebaseMessagingService
import com.google.firebase.messaging.RemoteMessage
import com.google.gson.Gson
import com.cytafen.pushapp.R
import com.cytafen.pushapp.ui.MainActivity
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject
import app.preferences.Preferences

class PushService : FirebaseMessagingService(), KoinComponent {

    /**
     * Injected lazily through Koin and used only by countPushTarget.
     */
    private val settings: Preferences by inject()

    companion object {
        // Must match the channel ID given to the builder, or the notification is not shown on O
        // and later.
        private const val channelId = "MemberPushAppChannelId"
        private const val channelName = "MemberPushAppChannelName"
        private val gson = Gson()
    }

    private fun showNotification(notification: Notification) {
        val notificationManager =
            getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
        // Channels exist only from API 26. Creating a channel whose ID already exists does not add
        // a second one, so this runs on every push.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            notificationManager.createNotificationChannel(
                NotificationChannel(channelId, channelName, NotificationManager.IMPORTANCE_DEFAULT)
            )
        }
        // The fixed ID 0 makes each push overwrite the previous notification rather than stack.
        notificationManager.notify(0 /* ID of notification */, notification)
    }

    private fun showPushNotification(
        dataPayload: Map<String, String>,
        messageNotification: RemoteMessage.Notification
    ) {
        // CLEAR_TOP removes activities above an existing MainActivity so it receives this intent.
        // Only keys present in the payload become extras.
        val intent = Intent(this, MainActivity::class.java).apply {
            addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
            dataPayload["target"]?.let { putExtra("target", it) }
            dataPayload["subTarget"]?.let { putExtra("subTarget", it) }
            dataPayload["link"]?.let { putExtra("link", it) }
        }

        // Request code 0 with the same intent matches any earlier pending intent, whose extras
        // FLAG_UPDATE_CURRENT replaces with this push's. FLAG_ONE_SHOT lets it fire only once.
        val pendingIntent = PendingIntent.getActivity(
            this,
            0,
            intent,
            PendingIntent.FLAG_IMMUTABLE or PendingIntent.FLAG_ONE_SHOT or PendingIntent.FLAG_UPDATE_CURRENT
        )
        // On O and later the channel decides the sound; the builder's sound applies only below O.
        val soundUri = RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION)
        val notificationBuilder = NotificationCompat.Builder(this, channelId)
            .setSmallIcon(R.drawable.ic_ig_metall)
            .setContentTitle(messageNotification.title)
            .setContentText(messageNotification.body)
            .setAutoCancel(true)
            .setSound(soundUri)
            .setStyle(NotificationCompat.BigTextStyle())
            .setContentIntent(pendingIntent)

        // Counting is skipped for pushes without data. If data is present but has no "target",
        // Gson gets null and returns null, which counts nothing.
        if (dataPayload.isNotEmpty()) {
            countPushTarget(gson.fromJson(dataPayload["target"], String::class.java))
        }
        val notification = notificationBuilder.build()
        showNotification(notification)
    }

    /**
     * Adds one to the matching counter, starting from 0 when it is unset. For example, a stored
     * pushCountTicker of 4 becomes 5. Any other target, including null, leaves all counters
     * unchanged.
     */
    private fun countPushTarget(target: String?) {
        when (target) {
            "INFO" -> settings.save(
                "pushCountInfo",
                settings.getInt("pushCountInfo", 0) + 1
            )
            "AKTUELLES" -> settings.save(
                "pushCountCurrentEvents",
                settings.getInt("pushCountCurrentEvents", 0) + 1
            )
            "TICKER" -> settings.save(
                "pushCountTicker",
                settings.getInt("pushCountTicker", 0) + 1
            )
        }
    }

    /**
     * Data-only messages have no notification part, so nothing is shown or counted for them.
     */
    override fun onMessageReceived(remoteMessage: RemoteMessage) {
        remoteMessage.notification?.let {
            showPushNotification(remoteMessage.data, it)
        }
    }
}
