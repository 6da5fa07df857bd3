/*
 * Records when a user last read a channel, built from a JSON object's user and ts fields. fromJson
 * returns null when the user object or the ts value is not obtained, and otherwise fills the
 * channel URL and type with defaults ("" and "group"). Equality and hashing use reader, timestamp
 * and channel URL but ignore channel type.
 */
package app.channel

import user.ChipData
import context.AppContext
import app.util.HashCodes
import com.google.gson.JsonObject
import json.getJsonObjectOrNull
import json.getLongOrNull
import json.getString

@Suppress("MemberVisibilityCanBePrivate")
class ReadStatus(
    user: ChipData,
    val timestamp: Long,
    val channelUrl: String?,
    val channelType: String?) {
    val reader: ChipData = user

    override fun equals(other: Any?): Boolean {
        if (other?.javaClass == this.javaClass) {
            val cmp = other as ReadStatus
            return this.channelUrl == cmp.channelUrl
                    && this.timestamp == cmp.timestamp
                    && this.reader == cmp.reader
        }
        return false
    }

    override fun hashCode(): Int {
        // Hashes the same three fields that equals compares and leaves channelType out, so equal
        // statuses hash alike.
        return HashCodes.hashOf(channelUrl, timestamp, reader)
    }

    override fun toString(): String {
        return "ReadStatus{" +
                "reader=" + reader +
                ", timestamp=" + timestamp +
                ", channelUrl='" + channelUrl + '\'' +
                ", channelType='" + channelType + '\'' +
                '}'
    }

    companion object {
        fun fromJson(context: AppContext, obj: JsonObject) =
                getJsonObjectOrNull(obj, "user")?.let { userObj ->
                    ChipData(context, userObj).let {
                        // If ts is missing, the ChipData already built is discarded and the result
                        // is null.
                        getLongOrNull(obj, "ts")?.let { lastTimeKill ->
                            ReadStatus(
                                    it,
                                    lastTimeKill,
                                    getString(obj, "channel_url", ""),
                                    getString(obj, "channel_type", ChannelType.GROUP.value)
                            )
                        }
                    }
                }
    }
}
