/*
 * Describes one notification event with its action, template, channel, message, source and timing
 * details. It is sent as a NOTIFICATION_STATS feature stat, with the fields under "data". Equality
 * and hashing use only action, channelUrl and messageId. So two events that differ only in
 * template, tags, source, timestamps, topic or deadline compare equal, which affects any set or
 * deduplication that holds them.
 */
package com.sendbird.android.auth.stat

import com.google.gson.JsonObject
import com.google.gson.annotations.SerializedName
import utils.addIfNonNull

internal class NotificationStat(
    @SerializedName("action") private val action: String,
    @SerializedName("templateKey") private val templateKey: String,
    @SerializedName("channelUrl") private val channelUrl: String,
    @SerializedName("tags") private val tags: List<String>,
    @SerializedName("messageId") private val messageId: Long,
    @SerializedName("source") private val source: String,
    @SerializedName("messageTs") private val messageTs: Long,
    @SerializedName("topic") private val topic: String? = null,
    @SerializedName("notification_event_deadline") private val notificationEventDeadline: Long? = null,
): FeatureStat(StatType.NOTIFICATION_STATS) {
    /**
     * JSON keys are snake_case, unlike the camelCase SerializedName names that Gson uses for
     * reflective serialization.
     */
    override fun toJsonObject(): JsonObject {
        val data = JsonObject().apply {
            addProperty("action", action)
            addProperty("template_key", templateKey)
            addProperty("channel_url", channelUrl)
            addIfNonNull("tags", tags)
            addProperty("message_id", messageId)
            addProperty("source", source)
            addProperty("message_ts", messageTs)
            addIfNonNull("topic", topic)
            addIfNonNull("notification_event_deadline", notificationEventDeadline)
        }
        return super.toJsonObject().apply {
            add("data", data)
        }
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        // An exact class match is required, so instances of different runtime classes never
        // compare equal.
        if (other?.javaClass != javaClass) return false

        other as NotificationStat

        if (action != other.action) return false
        if (channelUrl != other.channelUrl) return false
        if (messageId != other.messageId) return false

        return true
    }

    /**
     * Combines the same three fields that equals compares, keeping hash codes consistent with
     * equality.
     */
    override fun hashCode(): Int {
        var result = action.hashCode()
        result = 31 * result + channelUrl.hashCode()
        result = 31 * result + messageId.hashCode()
        return result
    }

    /**
     * Lists every field, including those that equals ignores, so two equal stats can print
     * differently.
     */
    override fun toString() =
        "NotificationStat(action=$action, " +
                "templateKey=$templateKey, " +
                "channelUrl=$channelUrl, " +
                "tags=$tags, " +
                "messageId=$messageId, " +
                "source=$source, " +
                "messageTs=$messageTs, " +
                "topic=$topic, " +
                "notificationEventDeadline=$notificationEventDeadline)"
}
