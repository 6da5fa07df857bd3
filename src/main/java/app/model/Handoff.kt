/*
 * Holds a conversation handoff's type, optional ticket id and timestamp, parsed from and written
 * to JSON under matching keys; a missing timestamp reads as 0, and ticket_id is written through
 * addIfNotNull.
 */
package app.model

import com.google.gson.JsonObject
import util.JsonUtils

internal data class Handoff(
    val type: String,
    val ticketId: String?,
    val timestamp: Long
) {
    constructor(obj: JsonObject) : this(
        JsonUtils.getStringOrDefault(obj, "type", ""),
        JsonUtils.getStringOrNull(obj, "ticket_id"),
        JsonUtils.getLong(obj, "timestamp", 0L)
    )

    fun toJson(): JsonObject {
        return JsonObject().apply {
            addProperty("type", type)
            JsonUtils.addIfNotNull(this, "ticket_id", ticketId)
            addProperty("timestamp", timestamp)
        }
    }
}
