/*
 * Posts open logs for push notifications and converts PinpointLogData and TscLogData to and from
 * JSON for intent extras. openPinpoint fills a PostLogUtilityPinpointActivity request with the log
 * fields and the login user. openTsc fills a PostLogPushActivity request and passes a token from
 * ApiTokenUtils. Both send through ApiService, subscribe with RxSupport's background subscriber,
 * and return without posting when the log data is null. The JSON decoders go through each type's
 * create, so they follow its null rules.
 */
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
import kotlinx.serialization.encodeToString
import kotlinx.serialization.json.Json
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.JsonPrimitive
import kotlinx.serialization.json.booleanOrNull
import kotlinx.serialization.json.buildJsonObject

internal object PostLogNotification {
    fun openPinpoint(context: Context, loginUserId: UserId, pinpointLogData: PinpointLogData?) {
        if (pinpointLogData == null) return

        pinpointLogData.run {
            // The lambda receives the built parameter map and sends it as a POST through the
            // ApiService for this context.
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

/**
 * A JSON value that is not an object fails the cast, and a non-boolean isAppInForeground reads as
 * false. Missing IDs reach create as null, so the result is null.
 */
internal fun PinpointLogData.Companion.fromJson(json: String): PinpointLogData? {
    val d = Json.parseToJsonElement(json) as JsonObject
    return PinpointLogData.create(
        campaignId = (d["campaignId"] as? JsonPrimitive)?.content,
        pushId = (d["pushId"] as? JsonPrimitive)?.content,
        userDeviceId = (d["userDeviceId"] as? JsonPrimitive)?.content,
        isAppInForeground = (d["isAppInForeground"] as JsonPrimitive).booleanOrNull ?: false,
    )
}

internal fun PinpointLogData.toJson(): String {
    val jsonElement = buildJsonObject {
        put("campaignId", JsonPrimitive(campaignId.value))
        put("pushId", JsonPrimitive(pushId.value))
        // userDeviceId is written as a string, and fromJson reads every ID through content. For
        // example, a foreground record round-trips as
        // {"campaignId":"c","pushId":"p","userDeviceId":"u","isAppInForeground":true}, which
        // becomes create("c", "p", "u", true).
        put("userDeviceId", JsonPrimitive(userDeviceId.value.toString()))
        // The flag is taken from the derived status, so decoding through create rebuilds the same
        // status.
        put("isAppInForeground", JsonPrimitive(isAppInForeground))
    }

    return Json.encodeToString(jsonElement)
}

/**
 * A missing typeId or sourceId entry is passed to TscLogData.create as null, and the result
 * depends on create.
 */
internal fun TscLogData.Companion.fromJson(json: String): TscLogData? {
    val d = Json.parseToJsonElement(json) as JsonObject
    return TscLogData.create(
        typeId = (d["typeId"] as? JsonPrimitive)?.content,
        sourceId = (d["sourceId"] as? JsonPrimitive)?.content,
        isAppInForeground = (d["isAppInForeground"] as JsonPrimitive).booleanOrNull ?: false,
    )
}

internal fun TscLogData.toJson(): String {
    val jsonElement = buildJsonObject {
        put("typeId", JsonPrimitive(typeId))
        put("sourceId", JsonPrimitive(sourceId))
        put("isAppInForeground", JsonPrimitive(isAppInForeground))
    }

    return Json.encodeToString(jsonElement)
}
