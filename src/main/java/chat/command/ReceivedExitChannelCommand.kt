/*
 * Reads an incoming EXIT response once, at construction. Unlike the enter response it has no
 * enter_ts. Strings fall back to empty, edge_ts falls back to 0, and participantCount stays
 * nullable.
 */
package chat.command

import command.ApiCommand
import protocol.CommandType
import util.getInt
import util.getLongOrDefault
import util.getStringOrDefault

class ReceivedExitChannelCommand(jsonString: String) :
    ApiCommand(CommandType.EXIT, jsonString) {
    val channelUrl = json.getStringOrDefault("channel_url", "")
    val participantCount = json.getInt("participant_count")
    val edgeTs = json.getLongOrDefault("edge_ts", 0)
    val subchannelId = json.getStringOrDefault("subchannel_id", "")
}
