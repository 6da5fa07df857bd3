/*
 * Turns the data map of a Pinpoint push into a notification. isPinpointNotification tests for a
 * non-blank body entry. notify then reads the title, body, URLs and campaign ID, and derives the
 * push and device IDs from the chosen URL through PinpointUrl. It builds PinpointLogData and
 * passes a PinpointIntent to the five-argument notify. A foreground delivery also posts the open
 * log right away.
 */
package com.calnelin.roomclip.app.notification.internal

import android.app.Application
import com.calnelin.roomclip.R
import com.calnelin.roomclip.common.failsafe.ErrorReport
import com.calnelin.roomclip.generated.api.UserId

internal object PinpointNotification {
    fun isPinpointNotification(data: Map<String, String>?) : Boolean {
        // A missing map, a missing body entry and a blank body all give false.
        return !(data ?.get("pinpoint.notification.body") ?.let { it.isBlank() } ?: true)
    }

    fun notify(application: Application, data: Map<String, String>?, isForeground: Boolean, loginUserId: UserId) {
        // A null map is recorded as an exception and nothing is shown.
        if (data == null) {
            ErrorReport.recordException(NullPointerException("Data is null."))
            return
        }

        data.get("pinpoint.notification.title").let { notificationTitle ->
            data.get("pinpoint.notification.body") ?.let { notificationBody ->
                val deeplinkUrl: String = data.get("pinpoint.deeplink") ?: ""
                val webUrl: String = data.get("pinpoint.url") ?: ""
                val campaignId: String? = data.get("pinpoint.campaign.campaign_id")
                // A non-blank web URL takes precedence over the deep link, which is used only when
                // the web URL is missing or blank.
                val mainUrl = if (!webUrl.isBlank()) webUrl else deeplinkUrl
                val pinpointUrl = PinpointUrl(mainUrl)

                // The push and device IDs come from the chosen URL's query. If either is absent,
                // or the campaign ID is missing, logData is null and no open log is ever posted.
                val logData = PinpointLogData.create(campaignId, pinpointUrl.pushId(), pinpointUrl.deviceId(), isForeground)

                notify(
                    application,
                    RcNotificationType.AWS_PINPOINT,
                    PinpointIntent(application)
                        .url(pinpointUrl.openUrl())
                        .logData(logData),
                    notificationTitle ?: application.getString(R.string.app_name),
                    notificationBody
                )

                if (isForeground) {
                    PostLogNotification.openPinpoint(application, loginUserId, logData)
                }
            }
        }
    }
}
