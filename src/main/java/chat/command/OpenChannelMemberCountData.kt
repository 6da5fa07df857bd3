/*
 * Holds one parsed open_channels entry: its raw JSON, channel URL, timestamp and participant
 * count.
 */
package chat.command

import com.google.gson.JsonObject

data class OpenChannelMemberCountData(
    val obj: JsonObject,
    val channelUrl: String,
    val ts: Long,
    val participantCount: Int
)
