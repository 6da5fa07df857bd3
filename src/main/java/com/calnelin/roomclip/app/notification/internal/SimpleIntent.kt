/*
 * NotificationIntent already tagged as a simple notification under the notification_type extra.
 */
package com.calnelin.roomclip.app.notification.internal

import android.content.Context

internal class SimpleIntent(context: Context) : NotificationIntent(context) {
    init {
        putExtra("notification_type", RcNotificationType.SIMPLE_NOTIFICATION)
    }
}
