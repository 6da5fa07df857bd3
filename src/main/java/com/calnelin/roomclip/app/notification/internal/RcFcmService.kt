/*
 * Receives push messages and refreshed tokens for the stored user. onMessageReceived drops the
 * message when no user id is stored and reports an error when it has neither a notification
 * payload nor data. It then tells NewsScoreEventReceiver when the app is in the foreground, and
 * passes the message to PinpointNotification or FcmNotification. onNewToken sends a new token to
 * NotificationTokenManager only when a user id is stored.
 */
package com.calnelin.roomclip.app.notification.internal

import android.app.Application
import com.google.firebase.messaging.FirebaseMessagingService
import com.google.firebase.messaging.RemoteMessage
import com.calnelin.roomclip.app.notification.external.NotificationTokenManager
import com.calnelin.roomclip.app.social.external.NewsScoreEventReceiver
import com.calnelin.roomclip.app.system.external.LocalServices
import com.calnelin.roomclip.common.failsafe.ErrorReport
import com.calnelin.roomclip.controllers.activities.RcApplication
import com.calnelin.roomclip.generated.api.UserId
import com.calnelin.roomclip.utils.UserDefault

/**
 * FCM受信サービスクラス.
 */
class RcFcmService : FirebaseMessagingService() {

    override fun onMessageReceived(remoteMessage: RemoteMessage) {
        val application = RcApplication.get(application)

        val userId = UserDefault.getUserIdNum(application)?.let(::UserId)
        val notification = remoteMessage.notification
        // An empty data map becomes null, so the check below treats absent and empty data the
        // same.
        val data = remoteMessage.data.takeIf { it.isNotEmpty() }

        // With no stored user, the message is dropped without any error report.
        if (userId == null) return
        if (notification == null && data == null) {
            ErrorReport.recordException(
                NullPointerException("Notification and data are null.")
            )
            return
        }

        // This resumed flag is passed to both notify paths as the foreground state.
        val isAppInForeground = LocalServices.get(application).startStateManager.isResumed

        if (isAppInForeground) {
            NewsScoreEventReceiver.onNotificationReceived(application)
        }

        when {
            // Data is checked first; only messages that are not pinpoint fall through to the plain
            // FCM path.
            PinpointNotification.isPinpointNotification(data) -> {
                // pinpoint
                PinpointNotification.notify(application, data, isAppInForeground, userId)
            }

            else -> {
                FcmNotification.notify(application, notification, data, isAppInForeground, userId)
            }
        }
    }

    override fun onNewToken(token: String) {
        super.onNewToken(token)
        UserDefault.getUserIdNum(this)
            ?.let(::UserId)
            ?.also { NotificationTokenManager.update(application, token, it) }
    }
}
