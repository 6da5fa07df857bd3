/*
 * Parses an incoming MCNT payload into two typed lists, one per channel kind, eagerly in init from
 * the JSON that ApiCommand holds. Each entry keeps its raw JSON object alongside the extracted
 * fields. An entry missing a required field is dropped instead of failing the whole command, so
 * the lists can be shorter than the arrays they come from.
 */
package chat.command

import com.google.gson.JsonObject
import command.ApiCommand
import protocol.CommandType
import util.getArrayOrDefault
import util.getInt
import util.getLong
import util.getString

class MemberCountCommand(jsonString: String) : ApiCommand(CommandType.MCNT, jsonString) {

    val groupChannels: List<GroupChannelMemberCountData>
    val openChannels: List<OpenChannelMemberCountData>

    init {
        // A missing group_channels array falls back to an empty list, and a group entry survives
        // only when both channel_url and ts are present.
        groupChannels = json.getArrayOrDefault("group_channels", emptyList<JsonObject>())
            .mapNotNull { obj ->
                val channelUrl = obj.getString("channel_url")
                val ts = obj.getLong("ts")
                if (channelUrl != null && ts != null) {
                    GroupChannelMemberCountData(
                        obj = obj,
                        channelUrl = channelUrl,
                        ts = ts
                    )
                } else {
                    null
                }
            }

        openChannels = json.getArrayOrDefault("open_channels", emptyList<JsonObject>())
            .mapNotNull { obj ->
                val channelUrl = obj.getString("channel_url")
                val ts = obj.getLong("ts")
                val participantCount = obj.getInt("participant_count")
                // Open-channel entries also need participant_count; for example, an entry with
                // channel_url and ts but no count is skipped.
                if (channelUrl != null && ts != null && participantCount != null) {
                    OpenChannelMemberCountData(
                        obj = obj,
                        channelUrl = channelUrl,
                        ts = ts,
                        participantCount = participantCount
                    )
                } else {
                    null
                }
            }
    }
}
