/*
 * Builds the outgoing EXIT request, whose JSON body holds only the URL of the channel being left,
 * under channel_url.
 */
package chat.command

import com.google.gson.JsonObject
import command.OutgoingCommand
import protocol.CommandType

class ExitChannelRequest(private val channelUrl: String) : OutgoingCommand(CommandType.EXIT) {
    override fun toRequestJson(): JsonObject {
        return JsonObject().apply {
            addProperty("channel_url", channelUrl)
        }
    }
}
