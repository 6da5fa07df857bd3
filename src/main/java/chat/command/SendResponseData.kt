/*
 * Sealed base for incoming send-response commands that forwards the type, the JSON and
 * yieldToWebsocketQueue unchanged to ApiCommand. Because it is sealed, its subclasses must stay in
 * this package and module.
 */
package chat.command

import command.ApiCommand
import protocol.CommandType

sealed class SendResponseData(
    commandType: CommandType?, jsonString: String?, yieldToWebsocketQueue: Boolean = false
) : ApiCommand(commandType, jsonString, yieldToWebsocketQueue)
