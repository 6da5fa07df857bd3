/*
 * Reads a review status and optional original message info from JSON and writes them back out.
 * Status falls back to IN_REVIEW when the key is missing or ReviewStatus.from yields null, and
 * toJson omits original_message_info when it was absent.
 */
package app.message2

import com.google.gson.JsonObject
import json.JsonUtils

class MessageReviewInfo(jsonObject: JsonObject) {
    private val status: ReviewStatus =
        JsonUtils.getStringOrNull(jsonObject, "status")
            ?.let { ReviewStatus.from(it) }
            ?: ReviewStatus.IN_REVIEW
    private val originalMessageInfo: OriginalMessageInfo? =
        JsonUtils.getJsonObjectOrNull(jsonObject, "original_message_info")?.let {
            OriginalMessageInfo(it.asJsonObject)
        }


    fun toJson(): JsonObject {
        val json = JsonObject()
        JsonUtils.put(json, "status", this.status.value)
        this.originalMessageInfo?.let {
            JsonUtils.put(json, "original_message_info", it.toJson())
        }
        return json
    }

    override fun toString(): String {
        return "MessageReviewInfo(" +
                "status=$status, " +
                "originalMessageInfo=$originalMessageInfo)"
    }


}
