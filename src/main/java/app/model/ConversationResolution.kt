/*
 * Holds whether a conversation is resolved and what determined it; the JSON constructor passes
 * defaults for absent keys, and toJson always writes both fields.
 */
package app.model

import com.google.gson.JsonObject
import util.JsonUtils

internal data class ConversationResolution(
    val isResolved: Boolean,
    val determinedBy: String
) {
    constructor(obj: JsonObject) : this(
        JsonUtils.getBoolean(obj, "is_resolved", false),
        JsonUtils.getStringOrDefault(obj, "determined_by", "")
    )

    fun toJson(): JsonObject {
        return JsonObject().apply {
            addProperty("is_resolved", isResolved)
            addProperty("determined_by", determinedBy)
        }
    }
}
