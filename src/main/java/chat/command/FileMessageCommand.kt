/*
 * Tags an incoming payload with the FILE type and passes yieldToWebsocketQueue through, false
 * unless given.
 */
package chat.command

import protocol.CommandType

class FileMessageCommand(
    jsonString: String,
    yieldToWebsocketQueue: Boolean = false
) : SendResponseData(CommandType.FILE, jsonString, yieldToWebsocketQueue)
