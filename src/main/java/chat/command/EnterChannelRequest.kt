/*
 * Builds the outgoing ENTR request, whose JSON body holds only the target channel URL under
 * channel_url.
 */
package chat.command

import com.google.gson.JsonObject
import command.OutgoingCommand
import protocol.CommandType

class EnterChannelRequest(private val channelUrl: String) : OutgoingCommand(CommandType.ENTR) {
    override fun toRequestJson(): JsonObject {
        return JsonObject().apply {
            addProperty("channel_url", channelUrl)
        }
    }
}
