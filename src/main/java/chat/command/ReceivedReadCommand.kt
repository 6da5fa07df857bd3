/*
 * Reads the ts of an incoming READ payload, using 0 when it is absent.
 */
package chat.command

import command.ApiCommand
import protocol.CommandType
import util.getLongOrDefault

class ReceivedReadCommand(jsonString: String) : ApiCommand(CommandType.READ, jsonString) {
    val timestamp = json.getLongOrDefault("ts", 0)
}
