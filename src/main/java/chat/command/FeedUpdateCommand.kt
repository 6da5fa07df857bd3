/*
 * Tags an incoming update payload with the FEDI type, so UpdateResponseData extracts its pre-edit
 * values.
 */
package chat.command

import protocol.CommandType

class FeedUpdateCommand(jsonString: String) : UpdateResponseData(CommandType.FEDI, jsonString)
