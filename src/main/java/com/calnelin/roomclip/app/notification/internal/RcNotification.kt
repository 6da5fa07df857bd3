/*
 * Builds one notification on the shared channel and posts it, opening the given intent when
 * tapped. Both the pending-intent request code and the notification id come from enum ordinals on
 * the type. A second call with the same type therefore replaces the earlier notification and its
 * intent.
 */
package com.calnelin.roomclip.app.notification.internal

import android.app.Application
import android.app.NotificationManager
import android.app.PendingIntent
import android.content.Intent
import androidx.core.app.NotificationCompat
import androidx.core.content.ContextCompat
import com.calnelin.roomclip.R

internal fun notify(
    application: Application,
    type: RcNotificationType,
    intent: Intent,
    title: String?,
    text: String?,
) {
    // With FLAG_UPDATE_CURRENT, a pending intent that has the same request code keeps its identity
    // but takes this intent's extras.
    val pendingIntent = PendingIntent.getActivity(
        application, type.requestCode.ordinal, intent,
        PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE
    )

    val channelId = application.getString(R.string.ID_NOTIFICATION_CHANNEL_ALL)

    NotificationCompat.Builder(application, channelId)
        .setContentTitle(title)
        .setContentText(text)
        .setTicker(text)
        .setStyle(NotificationCompat.BigTextStyle().bigText(text))
        .setAutoCancel(true)
        .apply {
            setSmallIcon(com.calnelin.roomclip.R.drawable.notification_icon_small)
            setColor(ContextCompat.getColor(application, R.color.main_a))
            setContentIntent(pendingIntent)
        }
        .also { builder ->
            (application.getSystemService(Application.NOTIFICATION_SERVICE) as? NotificationManager)
                ?.notify(type.notificationId.ordinal, builder.build())
        }
}
