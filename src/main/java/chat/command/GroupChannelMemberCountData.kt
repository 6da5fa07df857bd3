/*
 * Holds one parsed group_channels entry: its raw JSON, its channel URL and its timestamp.
 */
package chat.command

import com.google.gson.JsonObject

data class GroupChannelMemberCountData(
    val obj: JsonObject,
    val channelUrl: String,
    val ts: Long
)
