/*
 * Serializable log record for a Pinpoint push. It holds the campaign, push and device IDs, plus
 * whether the app was in the foreground when the push arrived. The status is stored as the raw Int
 * of an ApplicationStatusType and rebuilt by the status getter on each read; isAppInForeground is
 * derived from that rebuilt value. The create function builds a record and returns null unless all
 * three IDs are present.
 */
package com.calnelin.roomclip.app.notification.internal

import com.calnelin.roomclip.generated.api.PostLogUtilityPinpointActivity
import com.calnelin.roomclip.generated.api.PostLogUtilityPinpointActivity.ApplicationStatusType.BACKGROUND
import com.calnelin.roomclip.generated.api.PostLogUtilityPinpointActivity.ApplicationStatusType.FOREGROUND
import java.io.Serializable

class PinpointLogData internal constructor(
    val campaignId: PostLogUtilityPinpointActivity.CampaignId,
    val pushId: PostLogUtilityPinpointActivity.PushId,
    val userDeviceId: PostLogUtilityPinpointActivity.UserDeviceId,
    private val statusValue: Int
) : Serializable {
    companion object {
        /**
         * Reads the Int stored under the kind that matches the given type. Any kind other than
         * BACKGROUND or FOREGROUND throws IllegalArgumentException.
         */
        private fun getValue(applicationStatusType: PostLogUtilityPinpointActivity.ApplicationStatusType): Int? {
            return (
                when(applicationStatusType.kind) {
                    BACKGROUND -> applicationStatusType[BACKGROUND]
                    FOREGROUND -> applicationStatusType[FOREGROUND]
                    else       -> throw IllegalArgumentException("定義されていない値です。 ( ${applicationStatusType.kind} )")
                }
            )
        }

        fun create(campaignId: String?, pushId: String?, userDeviceId: String?, isAppInForeground: Boolean) : PinpointLogData? {
            // A missing ID yields null instead of a partial record, so callers treat the log as
            // absent.
            if (campaignId == null || pushId == null || userDeviceId == null) {
                return null
            }

            return PinpointLogData(
                PostLogUtilityPinpointActivity.CampaignId(campaignId),
                PostLogUtilityPinpointActivity.PushId(pushId),
                PostLogUtilityPinpointActivity.UserDeviceId(userDeviceId),
                getValue(
                    if (isAppInForeground) PostLogUtilityPinpointActivity.ApplicationStatusType.foreground()
                    else                   PostLogUtilityPinpointActivity.ApplicationStatusType.background()
                )!!
            )
        }
    }

    val status: PostLogUtilityPinpointActivity.ApplicationStatusType
        get() = PostLogUtilityPinpointActivity.ApplicationStatusType(statusValue)

    /**
     * Checks the kind of the rebuilt status, so a record created with isAppInForeground = true
     * reports true here.
     */
    val isAppInForeground: Boolean
        get() = status.kind == FOREGROUND
}
