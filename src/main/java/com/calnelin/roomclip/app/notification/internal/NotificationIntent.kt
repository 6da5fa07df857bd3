/*
 * Base class for notification intents, all of which open MainActivity, plus a lookup that reads
 * the notification type back from a received intent.
 */
package com.calnelin.roomclip.app.notification.internal

import android.content.Context
import android.content.Intent
import com.calnelin.roomclip.controllers.activities.MainActivity

/**
 * Notification に Set するインテント用の共通インタフェース
 *
 */
abstract class NotificationIntent(context: Context) : Intent(context, MainActivity::class.java) {
    companion object {
        fun getRcNotificationType(intent: Intent): RcNotificationType? {
            // Prefers the serialized "notification_type" extra and falls back to converting the
            // "t" string extra; returns null when neither yields a type.
            return (
                (intent.getSerializableExtra("notification_type") as? RcNotificationType) ?:
                (intent.getStringExtra("t") ?.let { convertToRcNotificationType(it) })
            )
        }
    }
}
