/*
 * Tags an incoming payload with the BRDM type, parsed through SendResponseData like other send
 * responses.
 */
package chat.command

import protocol.CommandType

class BroadcastMessageCommand(jsonString: String) : SendResponseData(CommandType.BRDM, jsonString)
