/*
 * Routes an incoming Firebase message to one of three notification paths, chosen by which of its
 * notification payload and data map are present. A message with a notification and no data goes to
 * notifySimple. A message with data and no notification goes to notifyUserAction. A message with
 * both goes to notifyTsc, and one with neither is only reported through ErrorReport. Each path
 * picks an RcNotificationType and an intent and passes them, with a title and body, to the
 * five-argument notify. The Tsc path also posts an open log right away when the app is in the
 * foreground.
 */
package com.calnelin.roomclip.app.notification.internal

import android.app.Application
import com.google.firebase.messaging.RemoteMessage
import com.calnelin.roomclip.R
import com.calnelin.roomclip.common.failsafe.ErrorReport
import com.calnelin.roomclip.generated.api.UserId

internal object FcmNotification {

    /**
     * Falls back to the app name when the title is missing and to an empty body when the body is
     * missing, so the notification is still passed on when the payload carries neither.
     */
    private fun notifySimple(application: Application, title: String?, body: String?) {
        RcNotificationType.SIMPLE_NOTIFICATION
            .let { type ->
                notify(
                    application,
                    type,
                    SimpleIntent(application),
                    title ?: application.getString(R.string.app_name),
                    body ?: ""
                )
            }
    }

    /**
     * Nothing is shown unless the payload has a body and the "t" entry converts to a known
     * RcNotificationType. A missing title alone still falls back to the app name. The log data is
     * built before the type check but is only used once a type matches.
     */
    private fun notifyTsc(application: Application, notification: RemoteMessage.Notification, data: Map<String, String>, isForeground: Boolean, loginUserId: UserId) {
        val title = notification.title ?: application.getString(R.string.app_name)
        notification.body ?.let { body ->
            val typeId: String? = data["t"]
            val sourceId: String? = data["s"]
            val contentId: String? = data["c"]

            val logData =
                TscLogData.create(typeId, sourceId, isForeground)
            typeId?.let { type ->
                convertToRcNotificationType(type)?.let { rcNotificationType ->
                    notify(
                        application,
                        rcNotificationType,
                        TscIntent(application)
                            .t(type)
                            .s(sourceId)
                            .c(contentId)
                            .logData(logData),
                        title,
                        body
                    )
                    // Only foreground deliveries post the open log from here; background
                    // deliveries just attach logData to the intent.
                    if (isForeground) {
                        PostLogNotification.openTsc(application, loginUserId, logData)
                    }
                }
            }
        }
    }

    private fun notifyUserAction(application: Application, data: Map<String, String>) {
        // The "message" entry is trimmed and split on tabs: the first field is the alert type and
        // the second the user name, and any further fields are ignored. For example,
        // "ALERT_FOLLOWED_YOU\tname" gives the text "name" followed by the _FOLLOWED_YOU string,
        // with type FOLLOW. With no "message" entry, or fewer than two fields, nothing is shown.
        data["message"] ?.let { message ->
            message.trim().split("\t").let {
                if (it.size >= 2) {
                    val type = it[0]
                    val userName = it[1]
                    var text: String?
                    var notificationType: RcNotificationType?
                    when (type) {
                        "ALERT_FOLLOWED_YOU" -> {
                            text = userName + application.getString(R.string._FOLLOWED_YOU)
                            notificationType = RcNotificationType.FOLLOW
                        }
                        "ALERT_COMMENTED_ON_YOUR_PHOTO" -> {
                            text = userName + application.getString(R.string._COMMENTED_ON_YOUR_PHOTO)
                            notificationType = RcNotificationType.COMMENT
                        }
                        "ALERT_SAID_MORE" -> {
                            text = userName + application.getString(R.string._SAID_MORE)
                            notificationType = RcNotificationType.LIKE
                        }
                        else -> {
                            text = null
                            notificationType = null
                        }
                    }
                    if (text != null && notificationType != null) {
                        notify(
                            application,
                            notificationType,
                            UserActionIntent(application).notificationType(notificationType),
                            application.getString(R.string.app_name),
                            text
                        )
                    }
                }
            }
        }
    }

    fun notify(application: Application, notification: RemoteMessage.Notification ?, data: Map<String, String> ?, isForeground: Boolean, loginUserId: UserId) {
        // The check for a notification without data comes first, so only a message with neither a
        // notification nor data reaches the error report below.
        if (notification != null && data == null) {
            notifySimple(application, notification.title, notification.body)
        } else {
            if (data == null) {
                val title = notification?.title ?: "no title"
                val body = notification?.body ?: "no body"
                // Such a message is recorded as an exception and never shown as a notification.
                ErrorReport.recordException(NullPointerException("Data is null. ( $title : $body)"))
            } else {
                if (notification == null) {
                    notifyUserAction(application, data)
                } else {
                    notifyTsc(application, notification, data, isForeground, loginUserId)
                }
            }
        }
    }
}
