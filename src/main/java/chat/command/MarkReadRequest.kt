/*
 * Builds the outgoing READ request, whose JSON body names the channel to mark as read under
 * channel_url.
 */
package chat.command

import com.google.gson.JsonObject
import command.OutgoingCommand
import protocol.CommandType

class MarkReadRequest(private val channelUrl: String) : OutgoingCommand(CommandType.READ) {
    override fun toRequestJson(): JsonObject {
        return JsonObject().apply {
            addProperty("channel_url", channelUrl)
        }
    }
}
