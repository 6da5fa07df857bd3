/*
 * Holds a conversation's channel URL and last-message timestamp, read from and written back to
 * JSON under the same two keys; a missing timestamp reads as 0.
 */
package app.model

import com.google.gson.JsonObject
import util.JsonUtils

internal data class ConversationChannelInfo(
    val url: String,
    val lastMessageTs: Long,
) {
    constructor(obj: JsonObject) : this(
        JsonUtils.getString(obj, "channel_url"),
        JsonUtils.getLong(obj, "last_message_ts", 0L)
    )

    fun toJson(): JsonObject {
        return JsonObject().apply {
            addProperty("channel_url", url)
            addProperty("last_message_ts", lastMessageTs)
        }
    }
}
