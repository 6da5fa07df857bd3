/*
 * Creates the app's notification channel from an ID and a name read from string resources. The
 * channel uses default importance with sound, vibration and lights turned off, and it keeps badges
 * on.
 */
package com.calnelin.roomclip.app.notification.external

import android.app.NotificationChannel
import android.app.NotificationManager
import android.content.Context

import com.calnelin.roomclip.R

object RcNotificationChannel {

    fun init(context: Context) {
        val channelName = context.getString(R.string.NOTIFICATION_CHANNEL_NAME)
        val channelId = context.getString(R.string.ID_NOTIFICATION_CHANNEL_ALL)
        val importance = NotificationManager.IMPORTANCE_DEFAULT

        val channel = NotificationChannel(channelId, channelName, importance)
            .apply {
                setSound(null, null)
                enableVibration(false)
                setShowBadge(true)
                enableLights(false)
            }

        // If the system service cannot be cast to NotificationManager, the safe cast yields null
        // and no channel is created, without any error.
        val notificationManager = context.getSystemService(Context.NOTIFICATION_SERVICE) as? NotificationManager
        notificationManager?.createNotificationChannel(channel)
    }
}
