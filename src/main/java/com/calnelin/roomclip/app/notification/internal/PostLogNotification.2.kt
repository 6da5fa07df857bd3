package com.calnelin.roomclip.app.notification.internal

import kotlinx.serialization.encodeToString
import kotlinx.serialization.json.Json
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.JsonPrimitive
import kotlinx.serialization.json.booleanOrNull
import kotlinx.serialization.json.buildJsonObject

internal fun PinpointLogData.Companion.fromJson(json: String): PinpointLogData {
    // Throws if the text is not JSON or not an object; missing keys become null and are left to
    // create to handle.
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
        // The device id is written as a string so that fromJson can read every id field through
        // content.
        put("userDeviceId", JsonPrimitive(userDeviceId.value.toString()))
        put("isAppInForeground", JsonPrimitive(isAppInForeground))
    }

    return Json.encodeToString(jsonElement)
}

/**
 * Returns null when create rejects typeId or sourceId, which lets callers fall back to other
 * intent extras.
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
