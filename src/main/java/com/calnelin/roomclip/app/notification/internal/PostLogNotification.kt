package com.calnelin.roomclip.app.notification.internal

import android.content.Context
import com.calnelin.roomclip.common.api.ApiService
import com.calnelin.roomclip.common.api.from
import com.calnelin.roomclip.common.api.request
import com.calnelin.roomclip.common.network.RxSupport
import com.calnelin.roomclip.generated.api.PostLogPushActivity
import com.calnelin.roomclip.generated.api.PostLogUtilityPinpointActivity
import com.calnelin.roomclip.generated.api.UserId
import com.calnelin.roomclip.utils.ApiTokenUtils

internal object PostLogNotification {
    fun openPinpoint(context: Context, loginUserId: UserId, pinpointLogData: PinpointLogData?) {
        if (pinpointLogData == null) return

        pinpointLogData.run {
            // The log is posted with the payload's ids and status, and the result is only observed
            // in the background.
            PostLogUtilityPinpointActivity.Param { map ->
                ApiService.from(context).request("POST", "/v1/1811/utilities/log_utility/pinpoint_activity", map)
            }.apply {
                userId(loginUserId)
                campaignId(campaignId)
                pushId(pushId)
                userDeviceId(userDeviceId)
                status(status)
            }.build()
                .subscribe(RxSupport.backgroundSubscriber())
        }
    }

    fun openTsc(context: Context, loginUserId: UserId, tscLogData: TscLogData?) {
        if (tscLogData == null) return

        tscLogData.run {
            PostLogPushActivity.Param { map ->
                val token = ApiTokenUtils.createPushOpenToken(typeId, sourceId, loginUserId.convertToIntegerValue())
                ApiService.from(context).request("POST", "/push_activity/{type_id}", token, map)
            }.apply {
                typeId(typeId)
                sourceId(sourceId)
                status(status)
                receiverId(loginUserId)
            }.build()
                .subscribe (RxSupport.backgroundSubscriber())
        }
    }
}
