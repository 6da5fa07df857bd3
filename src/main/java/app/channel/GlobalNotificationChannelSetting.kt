package app.channel

import com.google.gson.JsonObject

/**
 * Holds a notification settings JSON object unchanged and exposes it only as its JSON string.
 */
class GlobalNotificationChannelSetting(obj: JsonObject) {
    private val payload: JsonObject = obj
    fun getJsonString() = payload.toString()
    override fun toString() = "GlobalNotificationChannelSetting(jsonPayload='${getJsonString()}')"
}
