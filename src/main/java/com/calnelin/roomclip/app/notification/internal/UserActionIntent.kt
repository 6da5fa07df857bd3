/*
 * NotificationIntent whose notification_type extra is set through a chainable call that returns
 * the same intent.
 */
package com.calnelin.roomclip.app.notification.internal

import android.content.Context

internal class UserActionIntent(context: Context) : NotificationIntent(context) {
    fun notificationType(type: RcNotificationType) = apply {
        putExtra("notification_type", type)
    }
}
