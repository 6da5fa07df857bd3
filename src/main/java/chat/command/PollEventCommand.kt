/*
 * Exposes the poll JSON object, read once at construction from an incoming PEDI payload.
 */
package chat.command

import command.ApiCommand
import protocol.CommandType
import util.getObject

class PollEventCommand(jsonString: String) : ApiCommand(CommandType.PEDI, jsonString) {
    val poll = json.getObject("poll")
}
