/*
 * Chainable builder for notification intents that carry a content id and TSC log data, plus static
 * readers for those extras.
 */
package com.calnelin.roomclip.app.notification.internal

import android.content.Context
import android.content.Intent
import com.calnelin.roomclip.common.failsafe.ErrorReport

class TscIntent(context: Context) : NotificationIntent(context) {
    companion object {
        // c / contentId
        fun getContentId(intent: Intent) = intent.getStringExtra("c")?.toIntOrNull()

        fun getLogData(intent: Intent): TscLogData? {
            // JSON is read first. A legacy serialized object is used next but reported as an old
            // format. If neither is present, data is rebuilt from t and s as background, or is
            // null if either is missing or not numeric.
            intent.getStringExtra("tsc_log_json")?.let { return TscLogData.fromJson(it) }
            return (intent.getSerializableExtra("tsc_log_data") as? TscLogData)
                ?.also { ErrorReport.recordException(OldNotificationFormatException("tsc_log_data: ${it.toJson()}")) }
                ?: TscLogData.create(
                    intent.getStringExtra("t"),
                    intent.getStringExtra("s"),
                    false
                )
        }

        /**
         * A missing log record counts as background, so a post log is needed.
         */
        fun needsPostLog(intent: Intent) = !(getLogData(intent)?.isAppInForeground ?: false)
    }

    fun c(contentId: String?) = apply {
        putExtra("c", contentId)
    }

    fun t(t: String) = apply {
        putExtra("t", t)
    }

    fun s(sourceId: String?) = apply {
        putExtra("s", sourceId)
    }

    fun logData(data: TscLogData?) = apply {
        // A null argument stores a null extra, so getLogData falls back to the legacy or t/s
        // paths.
        putExtra("tsc_log_json", data?.toJson())
    }
}
