/*
 * Builds the intent for a Pinpoint push and reads its extras back when the notification is opened.
 * The constructor tags the intent as AWS_PINPOINT, and the builder methods add the log data as
 * JSON and an optional URL. The companion methods decode those extras on the receiving side.
 */
package com.calnelin.roomclip.app.notification.internal

import android.content.Context
import android.content.Intent
import com.calnelin.roomclip.common.failsafe.ErrorReport

/**
 * Pinpoint 用の Intent
 *
 */
internal class PinpointIntent(context: Context) : NotificationIntent(context) {
    init {
        putExtra("notification_type", RcNotificationType.AWS_PINPOINT)
    }

    fun logData(data: PinpointLogData?) : PinpointIntent {
        // A null log stores a null extra, which getLogData later treats as having no log data.
        putExtra("pinpoint_log_json", data?.toJson())
        return this
    }

    fun url(url: String?) : PinpointIntent {
        url?.let {
            // Blank URLs are skipped, so getUrl returns "" for both a missing URL and a blank one.
            if (!it.isBlank()) {
                putExtra("open_url", it)
            }
        }
        return this
    }

    companion object {
        fun getLogData(intent: Intent) : PinpointLogData? {
            return (
                intent.getStringExtra("pinpoint_log_json") ?. let {
                    PinpointLogData.fromJson(it)
                } ?: (intent.getSerializableExtra("pinpoint_log_data") as? PinpointLogData) ?.let {
                    //　このルートは古いデータフォーマットが紛れ込んだ際のもの
                    ErrorReport.recordException(OldNotificationFormatException("pinpoint_log_data: ${it.toJson()}"))
                    it
                }
            )
        }

        fun getUrl(intent: Intent): String {
            return intent.getStringExtra("open_url") ?: ""
        }

        fun needsPostLog(intent: Intent) : Boolean {
            // Returns true when there is no log data or the push arrived in the background.
            // Foreground deliveries already posted their log from PinpointNotification.notify.
            return !(getLogData(intent) ?.isAppInForeground ?: false)
        }
    }
}
