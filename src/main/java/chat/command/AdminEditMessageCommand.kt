/*
 * Tags an incoming edit payload with the AEDI type, so UpdateResponseData extracts its pre-edit
 * values.
 */
package chat.command

import protocol.CommandType

class AdminEditMessageCommand(jsonString: String) : UpdateResponseData(CommandType.AEDI, jsonString)
