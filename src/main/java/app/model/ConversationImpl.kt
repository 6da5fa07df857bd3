/*
 * Implements Item as a plain class whose secondary constructor reads every field from a JSON
 * object. The nested channel, handoff and resolution values are built through their own JSON
 * constructors. Equality, hashing and the string form are written by hand over all ten properties.
 */
package app.model

import com.google.gson.JsonObject
import util.JsonUtils

internal class ConversationImpl(
    override val id: Int,
    override val status: ConversationStatus,
    override val channelInfo: ConversationChannelInfo,
    override val count: Int?,
    override val label: String?,
    override val children: List<String>?,
    override val bounds: Handoff?,
    override val text: String?,
    override val start: Long?,
    override val kind: ConversationResolution?
) : Item {
    /**
     * A missing channel object is replaced by an empty one, so channelInfo is never null; handoff
     * and resolution stay null when their keys are absent.
     */
    constructor(obj: JsonObject) : this(
        JsonUtils.getInt(obj, "id"),
        ConversationStatus.from(JsonUtils.getString(obj, "status")),
        ConversationChannelInfo(JsonUtils.getJsonObject(obj, "channel", JsonObject())),
        JsonUtils.getIntOrNull(obj, "csat"),
        JsonUtils.getStringOrNull(obj, "csat_reason"),
        JsonUtils.getStringListOrNull(obj, "topics"),
        JsonUtils.getJsonObjectOrNull(obj, "handoff")?.let { Handoff(it) },
        JsonUtils.getStringOrNull(obj, "csat_type"),
        JsonUtils.getLongOrNull(obj, "csat_expire_at"),
        JsonUtils.getJsonObjectOrNull(obj, "resolution")?.let { ConversationResolution(it) }
    )

    /**
     * Two instances are equal only if all ten properties match, compared with == so the nested
     * data classes compare by value.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is ConversationImpl) return false

        if (id != other.id) return false
        if (status != other.status) return false
        if (channelInfo != other.channelInfo) return false
        if (count != other.count) return false
        if (label != other.label) return false
        if (children != other.children) return false
        if (bounds != other.bounds) return false
        if (text != other.text) return false
        if (start != other.start) return false
        if (kind != other.kind) return false

        return true
    }

    /**
     * Folds the properties in declaration order with the usual 31 multiplier and counts each null
     * as 0, so equal objects yield equal hashes.
     */
    override fun hashCode(): Int {
        var result = id.hashCode()
        result = 31 * result + status.hashCode()
        result = 31 * result + channelInfo.hashCode()
        result = 31 * result + (count?.hashCode() ?: 0)
        result = 31 * result + (label?.hashCode() ?: 0)
        result = 31 * result + (children?.hashCode() ?: 0)
        result = 31 * result + (bounds?.hashCode() ?: 0)
        result = 31 * result + (text?.hashCode() ?: 0)
        result = 31 * result + (start?.hashCode() ?: 0)
        result = 31 * result + (kind?.hashCode() ?: 0)
        return result
    }

    /**
     * Labels properties with their JSON key names rather than the property names.
     */
    override fun toString(): String {
        return "ConversationImpl(id=$id, status=$status, channelInfo=$channelInfo, csat=$count, csatReason=$label, topics=$children, handoff=$bounds, csatType=$text, csatExpireAt=$start, resolution=$kind)"
    }
}
