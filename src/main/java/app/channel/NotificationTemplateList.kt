/*
 * Wraps a JSON object and re-serializes it to a string each time jsonPayload is read.
 */
package app.channel

import com.google.gson.JsonObject

@Suppress("MemberVisibilityCanBePrivate")
class NotificationTemplateList(private val obj: JsonObject) {
    val jsonPayload: String
        get() = obj.toString()

    override fun toString(): String {
        return "NotificationTemplateList(jsonPayload='$jsonPayload')"
    }
}
