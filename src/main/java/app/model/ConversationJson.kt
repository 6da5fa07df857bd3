/*
 * Serializes any Item back into the JSON shape that ConversationImpl reads, using the same keys,
 * so a parsed conversation can be written out and read again.
 */
package app.model

import com.google.gson.JsonObject
import util.JsonArrayUtils
import util.JsonUtils

internal fun Item.toJson(): JsonObject {
    return JsonObject().apply {
        addProperty("id", id)
        addProperty("status", status.value)
        add("channel", channelInfo.toJson())
        JsonUtils.addIfNotNull(this, "csat", count)
        // csat_reason goes through addNullable, unlike the other optional fields, which use
        // addIfNotNull.
        JsonUtils.addNullable(this, "csat_reason", label)
        JsonUtils.addIfNotNull(this, "topics", children?.let { JsonArrayUtils.toJsonArray(it) })
        JsonUtils.addIfNotNull(this, "handoff", bounds?.toJson())
        JsonUtils.addIfNotNull(this, "csat_type", text)
        JsonUtils.addIfNotNull(this, "csat_expire_at", start)
        JsonUtils.addIfNotNull(this, "resolution", kind?.toJson())
    }
}
