/*
 * Reads the fields of an incoming ENTR response once, at construction. Missing strings fall back
 * to empty and missing timestamps to 0. participantCount stays nullable because getInt takes no
 * default.
 */
package chat.command

import command.ApiCommand
import protocol.CommandType
import util.getInt
import util.getLongOrDefault
import util.getStringOrDefault

class ReceivedEnterChannelCommand(jsonString: String) :
    ApiCommand(CommandType.ENTR, jsonString) {
    val channelUrl = json.getStringOrDefault("channel_url", "")
    val participantCount = json.getInt("participant_count")
    val enterTs = json.getLongOrDefault("enter_ts", 0)
    val edgeTs = json.getLongOrDefault("edge_ts", 0)
    val subchannelId = json.getStringOrDefault("subchannel_id", "")
}
