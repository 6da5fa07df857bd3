/*
 * Builds the outgoing MACK request that acknowledges one message; the JSON body always carries
 * channel_url and the numeric msg_id.
 */
package chat.command

import com.google.gson.JsonObject
import command.OutgoingCommand
import protocol.CommandType

class MessageAckRequest(
    private val channelUrl: String,
    private val msgId: Long,
) : OutgoingCommand(CommandType.MACK) {
    override fun toRequestJson(): JsonObject {
        return JsonObject().apply {
            addProperty("channel_url", channelUrl)
            addProperty("msg_id", msgId)
        }
    }
}
